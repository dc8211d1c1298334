package com.garlevel.worldofcricket;

import com.garlevel.worldofcricket.tour.MatchSeriesTour;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.TeamInningStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import static com.garlevel.worldofcricket.QuickPlaySteps.canvas;
import static com.garlevel.worldofcricket.QuickPlaySteps.engine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuickPlaySetupTest {

	/**
	 * Jobs 1, 8, 22 and 11 on one path: Quick Play, teams, a 3-over single match, the toss swiped and
	 * won, BAT, the loading tip, the match loaded, and the two batsmen chosen from the list (in the first match the tutorial lets only NEXT
	 * through, which takes the highlighted first and second rows).
	 */
	@Test
	public void quickPlaySeriesStartsWithChosenBatsmen() throws Exception {
		QuickPlaySteps play = new QuickPlaySteps();
		play.toWonToss();
		assertEquals(0, Constants.CURRENT_PLAY_MODE_STATE);
		assertEquals(18, Constants.TOTAL_BALLS);

		play.tapUntil("loading", 515, 479, () -> canvas() == 4);
		assertTrue(Constants.IS_USER_BATTING);
		assertTrue(StringConstant.currentTip, Arrays.asList(StringConstant.UPGRADE_TIPS).contains(StringConstant.currentTip)
				|| Arrays.asList(StringConstant.BATTING_TIPS).contains(StringConstant.currentTip));

		play.until("batsman choice", 60000, () -> engine(28));
		MatchSeriesTour tour = (MatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour();
		assertEquals(1, tour.getTotalMatches());
		TeamInningStatus inning = WorldOfCricketEngine.getInstance().getCurrentInning();
		assertTrue(inning.isBatting());

		play.tapUntil("over summary", 1115, 757, () -> engine(30));
		assertEquals(((PlayingPlayer) inning.getBatsman().get(0)).getName(), WorldOfCricketEngine.getInstance().getStrikeBatsman().getName());
		assertEquals(((PlayingPlayer) inning.getBatsman().get(1)).getName(), WorldOfCricketEngine.getInstance().getNonStrikeBatsman().getName());
	}
}
