/*
 * Opens a new World Cup, reaches the hub and then the fixtures screen, then switches to the
 * SCHEDULE tab. Row i of container 13 is compared with getMatchofIndex(i): both country names, and
 * the winner's name or TBD depending on isIsplayed. The count of played rows must equal
 * getMatchesCompleted and be above zero. The first 42 matches must also form 42 distinct team
 * pairs.
 */
package com.garlevel.worldofcricket;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.tour.MatchSchedule;
import com.garlevel.worldofcricket.tour.Tournament;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.MenuHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FixturesTest {

	/**
	 * A new World Cup's FIXTURES opens on the knockout tree; its SCHEDULE tab lists every match
	 * of the schedule with its teams, the winner of each settled one and TBD for the others.
	 */
	@Test
	public void scheduleListsMatchesAndWinners() throws Exception {
		TournamentSteps steps = new TournamentSteps();
		steps.openCup(0);
		steps.tap(1115, 755);
		// Each until polls up to 5000 ms for the canvas state the previous tap should reach, so a
		// later tap never lands on the wrong screen.
		steps.until("hub", 5000, () -> TournamentSteps.canvas() == 15);
		steps.tap(752, 525);
		steps.until("fixtures", 5000, () -> TournamentSteps.canvas() == 8);
		// Control 11 is hidden on arrival and visible after the tap at 527,100, which is how the
		// switch to the schedule tab is detected.
		assertFalse(Util.findControl(MenuHandler.getInstance().getFixtureMenuContainer(), 11).isVisible());

		steps.tap(527, 100);
		assertTrue(Util.findControl(MenuHandler.getInstance().getFixtureMenuContainer(), 11).isVisible());
		Tournament cup = TournamentDiseigner.getCurrentTournament();
		Container rows = (Container) Util.findControl(MenuHandler.getInstance().getFixtureMenuContainer(), 13);
		// An equal count makes the loop below cover every scheduled match, with no rows missing or
		// left over.
		assertEquals(cup.getMatch_Sedule().size(), rows.getSize());
		int settled = 0;
		for (int i = 0; i < rows.getSize(); i++) {
			MatchSchedule match = cup.getMatchofIndex(i);
			assertEquals(PlayerManager.getCountryName(match.getUserTeamId()), TournamentSteps.field(rows.getChild(i), "userTeam"));
			assertEquals(PlayerManager.getCountryName(match.getOpponentTeamID()), TournamentSteps.field(rows.getChild(i), "opponentTeam"));
			String winner = match.isIsplayed() ? PlayerManager.getCountryName(match.getWonTeamID()) : StringConstant.TBD;
			assertEquals(winner, TournamentSteps.field(rows.getChild(i), "winnerText"));
			settled += match.isIsplayed() ? 1 : 0;
		}
		assertEquals(cup.getMatchesCompleted(), settled);
		// This requires the new cup to begin with at least one played match; a cup with none fails
		// here even if every row is right.
		assertTrue(settled > 0);

		// the 42 pool matches pair each two teams of a pool once
		Set<String> pairs = new HashSet<String>();
		for (int i = 0; i < 42; i++) {
			MatchSchedule match = cup.getMatchofIndex(i);
			int a = match.getUserTeamId(), b = match.getOpponentTeamID();
			// Ids are keyed smaller first, so teams 7 and 3 give "3-7" in either order; a repeated
			// pairing in either order shrinks the set below 42.
			pairs.add(Math.min(a, b) + "-" + Math.max(a, b));
		}
		assertEquals(42, pairs.size());
	}
}
