package com.garlevel.worldofcricket;

import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.ui.result.WinLooseMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RematchTest {

	/**
	 * A challenge lost with wickets in hand, on a day whose rewards have reached the cap: the
	 * rematch popup's REPLAY NOW plays the video, which adds three balls and goes back to play.
	 */
	@Test
	public void lostChallengeGetsThreeMoreBallsForAVideo() throws Exception {
		ChallengeRun run = new ChallengeRun();
		run.start();
		GlobalStorage.getInstance().addValue("APPON_DAILY_REWARDS_POINTS", 1500);
		run.toMatch();
		WorldOfCricketEngine engine = WorldOfCricketEngine.getInstance();
		int balls = engine.getCurrentMatch().getTotalBalls();
		engine.setAllOverCompleted(true);
		engine.afterBallThrown(false);
		run.until(() -> WinLooseMenu.getInstance().isShowingRematchPopup() && WinLooseMenu.getInstance().isAllEffectOver(), -1, 0);
		run.until(() -> !WinLooseMenu.getInstance().isShowingRematchPopup(), 515, 495);
		run.until(() -> ChallengeRun.engine() == 26, -1, 0);
		assertEquals(balls + 3, engine.getCurrentMatch().getTotalBalls());
	}
}
