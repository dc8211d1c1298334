package com.garlevel.worldofcricket;

import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.tour.Match;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.challengemode.ChallengesDeseigner;
import com.garlevel.worldofcricket.ui.result.Challenges_ResultMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChallengeTest {

	/**
	 * A challenge match is the cup's first match in 18 balls; winning it opens and starts the next.
	 * Winning cup 0-10 unlocks the achievement (27 + cup) that names the cup's year. The result's
	 * not-out star stands beside its batsman's score.
	 */
	@Test
	public void winningAChallengeGoesOnToTheNextMatch() throws Exception {
		ChallengeRun run = new ChallengeRun();
		run.start();
		run.toMatch();
		int wc = ChallengesDeseigner.currentPlayingWorldCupId;
		int[] first = ChallengesDeseigner.WorldCupsMatches[wc][0];
		for (int cup = 0; cup <= 10; cup++) {
			assertTrue(WorldOfCricketAchievement.getINFO(27 + cup).contains(" " + ChallengesDeseigner.worldCups[cup][1] + " "));
		}
		Match match = WorldOfCricketEngine.getInstance().getCurrentMatch();
		assertEquals(2, Constants.CURRENT_PLAY_MODE_STATE);
		assertEquals(18, match.getTotalBalls());
		assertEquals(ChallengesDeseigner.worldCups[wc][0], match.getUserTeamId());
		assertEquals(first[0], match.getOpponentTeamId());
		assertEquals(first[2], match.getUserInning().getTarget());

		run.toResult();
		// the opener is not out: his star sits right of his score, not at the screen's corner
		int[][] stars = ReflectionHelpers.getField(Challenges_ResultMenu.getInstance(), "userBatsManStarActualXY");
		TextControl score = (TextControl) Util.findControl(MenuHandler.getInstance().getChalleage_resultMenuContainer(), 20);
		assertTrue(stars[0][0] >= Util.getActualX(score) + score.getWidth() && stars[0][1] > 0);
		assertEquals(1, ChallengesDeseigner.getWorldCupsCurrentMatchCount()[wc]);
		assertFalse(ChallengesDeseigner.getIsLockedWorldCupsMatches()[wc][1]);
		run.until(() -> ChallengesDeseigner.currentPlayingWorldCupMatchId == 1, 1115, 755);
		run.until(() -> ChallengeRun.canvas() == 3 && ChallengeRun.engine() == 29, -1, 0);
		assertEquals(ChallengesDeseigner.WorldCupsMatches[wc][1][0], Constants.OPP_COUNTRY_ID);
	}
}
