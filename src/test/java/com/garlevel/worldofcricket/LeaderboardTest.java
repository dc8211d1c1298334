package com.garlevel.worldofcricket;

import com.garlevel.worldofcricket.ui.result.Challenges_ResultMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeaderboardTest {

	/** The challenge's score goes to the torranix back end, whose global board then holds the player. */
	@Test
	public void theScoreReachesTheGlobalLeaderboard() throws Exception {
		ChallengeRun run = new ChallengeRun();
		run.start();
		run.toMatch();
		run.toResult();
		run.until(() -> Challenges_ResultMenu.GloblesArrayList.size() == 1, -1, 0);
	}
}
