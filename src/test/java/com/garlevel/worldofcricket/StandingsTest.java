package com.garlevel.worldofcricket;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.tour.MatchSchedule;
import com.garlevel.worldofcricket.tour.Tournament;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.standings.StandingsMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StandingsTest {

	/**
	 * A new World Cup: the hub settles the matches before the player's first; STANDINGS opens on
	 * the player's pool, its table ranked by points and counting those results; the other pool's
	 * tab shows the other table.
	 */
	@Test
	public void standingsShowPoolTables() throws Exception {
		TournamentSteps steps = new TournamentSteps();
		steps.openCup(0);
		steps.tap(1115, 755);
		steps.until("hub", 5000, () -> TournamentSteps.canvas() == 15);
		steps.tap(527, 525);
		steps.until("standings", 5000, () -> TournamentSteps.canvas() == 16);

		Tournament cup = TournamentDiseigner.getCurrentTournament();
		int pool = cup.getPool_A_Team_Index(cup.getUserCountryId()) != -1 ? 0 : 1;
		assertEquals(pool, StandingsMenu.getInstance().getCurrent_Pool());
		assertTrue(assertTable(cup, pool) > 0);

		steps.tap(pool == 0 ? 750 : 530, 98);
		assertEquals(1 - pool, StandingsMenu.getInstance().getCurrent_Pool());
		assertTrue(Util.findControl(MenuHandler.getInstance().getStandingMenuContainer(), pool == 0 ? 13 : 11).isVisible());
		assertTable(cup, 1 - pool);
	}

	/** The pool's rows rank by points, and count each settled match of the pool once for each side, two points to its winner. */
	private static int assertTable(Tournament cup, int pool) {
		int played = 0;
		for (MatchSchedule match : cup.getMatch_Sedule()) {
			if (match.isIsplayed() && (cup.getPool_A_Team_Index(match.getUserTeamId()) != -1) == (pool == 0)) {
				played++;
			}
		}
		Container rows = (Container) Util.findControl(MenuHandler.getInstance().getStandingMenuContainer(), pool == 0 ? 20 : 15);
		assertEquals(7, rows.getSize());
		int matches = 0, total = 0, last = Integer.MAX_VALUE;
		for (int i = 0; i < rows.getSize(); i++) {
			int points = (Integer) TournamentSteps.field(rows.getChild(i), "totalPoints");
			assertTrue(points <= last);
			last = points;
			total += points;
			matches += (Integer) TournamentSteps.field(rows.getChild(i), "totalMatch");
		}
		assertEquals(2 * played, matches);
		assertEquals(2 * played, total);
		return played;
	}
}
