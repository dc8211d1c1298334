package com.garlevel.worldofcricket;

import com.garlevel.worldofcricket.tour.MatchSchedule;
import com.garlevel.worldofcricket.tour.Tournament;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;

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
public class TournamentPlayTest {

	/**
	 * An Asia Cup T20 whose pool is over: its cup opens the hub on the final, which is played
	 * (auto play) and recorded; the completed tournament then shows the trophy screen once.
	 */
	@Test
	public void finalLeadsToTrophyScreen() throws Exception {
		TournamentSteps steps = new TournamentSteps();
		TournamentSteps.saveAsiaCupT20(false);
		steps.openCup(TournamentSteps.ASIA_CUP_T20);
		assertEquals(15, TournamentSteps.canvas());
		assertEquals(StringConstant.FINAL, Constants.CURRENT_MATCH_TITLE);

		steps.playMatch();
		steps.until("trophy screen", 10000, () -> TournamentSteps.canvas() == 25);
		Tournament cup = TournamentDiseigner.getCurrentTournament();
		MatchSchedule last = cup.getMatchofIndex(10);
		assertTrue(cup.isComplete() && last.isIsplayed());
		assertTrue(last.getWonTeamID() == TournamentSteps.INDIA || last.getWonTeamID() == TournamentSteps.BANGLADESH);
		assertTrue(TournamentDiseigner.getIsResultShown()[TournamentSteps.ASIA_CUP_T20]);
	}
}
