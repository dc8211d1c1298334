/*
 * Drives a fresh game into the World Cup's hub and through its first match's first innings. It
 * then saves with the game's normal save and reads the tournament back twice: through the engine's
 * loadTournamentData(1), and by rebuilding the designer's list and taking entry 0. Each copy must
 * be a new object that matches the live one in user country, pool teams, schedule results, current
 * match score and serialized bytes. TournamentSteps does all the tapping and waiting.
 */
package com.garlevel.worldofcricket;

import com.garlevel.worldofcricket.tour.Match;
import com.garlevel.worldofcricket.tour.MatchSchedule;
import com.garlevel.worldofcricket.tour.Tournament;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TournamentSaveTest {

	/**
	 * A World Cup saved at the innings break of its first match (the game's own save: Serilize,
	 * zlib, the record store) loads back, from the tour's record and from the tournaments' record,
	 * with the same teams, schedule and current match.
	 */
	@Test
	public void savedTournamentLoadsBack() throws Exception {
		TournamentSteps steps = new TournamentSteps();
		// Cup 0 is the first entry in the cup list; the tap then leads into the hub (canvas 15).
		steps.openCup(0);
		steps.tap(1115, 755);
		steps.until("hub", 5000, () -> TournamentSteps.canvas() == 15);
		steps.toInningsBreak();
		Tournament playing = TournamentDiseigner.getCurrentTournament();
		// The engine must hold the same object as the designer, so that the save writes this live
		// tournament.
		assertSame(playing, WorldOfCricketEngine.getInstance().getCurrentTour());
		// At least one ball must be bowled, so the current match has innings state that a reload
		// could lose.
		assertTrue(playing.getCurrentMatch().getUserInning().getBallsThrown() > 0);

		Constants.saveGameNormally();
		Tournament resumed = (Tournament) WorldOfCricketEngine.getInstance().loadTournamentData(1);
		// This runs after the save, so getTournament(0) below is rebuilt from the stored record.
		TournamentDiseigner.loadTournaments();
		for (Tournament loaded : new Tournament[] { resumed, TournamentDiseigner.getTournament(0) }) {
			// A different object shows the copy came from storage and is not a shared reference.
			assertNotSame(playing, loaded);
			assertEquals(playing.getUserCountryId(), loaded.getUserCountryId());
			// This reads seven teams from each pool; a shorter pool would throw
			// IndexOutOfBoundsException.
			for (int i = 0; i < 7; i++) {
				assertEquals(playing.getPool_A_Teams().get(i).getCountryId(), loaded.getPool_A_Teams().get(i).getCountryId());
				assertEquals(playing.getPool_B_Teams().get(i).getPoints(), loaded.getPool_B_Teams().get(i).getPoints());
			}
			assertEquals(playing.getMatch_Sedule().size(), loaded.getMatch_Sedule().size());
			for (int i = 0; i < playing.getMatch_Sedule().size(); i++) {
				MatchSchedule was = playing.getMatchofIndex(i), is = loaded.getMatchofIndex(i);
				// The three ids are joined, for example "0v3:0", so one failure message shows the
				// whole fixture.
				assertEquals(was.getUserTeamId() + "v" + was.getOpponentTeamID() + ":" + was.getWonTeamID(),
						is.getUserTeamId() + "v" + is.getOpponentTeamID() + ":" + is.getWonTeamID());
			}
			Match match = loaded.getCurrentMatch();
			assertEquals(playing.getCurrentMatch().getOpponentTeamId(), match.getOpponentTeamId());
			assertEquals(playing.getCurrentMatch().getUserInning().getRuns(), match.getUserInning().getRuns());
			assertEquals(playing.getCurrentMatch().getUserInning().getBallsThrown(), match.getUserInning().getBallsThrown());
			// Comparing the serialized bytes catches any field that the named checks skip.
			assertArrayEquals(playing.serialize(), loaded.serialize());
		}
	}
}
