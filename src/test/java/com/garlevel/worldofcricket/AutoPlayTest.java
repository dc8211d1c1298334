package com.garlevel.worldofcricket;

import com.garlevel.worldofcricket.tour.TeamInningStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoPlayTest {

	/**
	 * Pause, AUTO PLAY, NEXT TWO OVERS: two overs are simulated, and the over summary that ends
	 * an over while the user bats follows and returns to play.
	 */
	@Test
	public void simulateTwoOvers() throws Exception {
		Play play = new Play().tutorialDone();
		play.tossWon(285);
		play.bat();
		play.tapUntil(1230, 50, () -> Play.engine() == 27);
		play.tapUntil(640, 378, () -> Play.engine() == 39);
		play.tapUntil(470, 507, () -> Play.engine() != 39);
		play.until("over summary", () -> Play.engine() == 30);
		TeamInningStatus inning = WorldOfCricketEngine.getInstance().getCurrentInning();
		assertEquals(12, inning.getBallsThrown());
		assertEquals(2, inning.getOverThrown());
		// the over summary hands back to the crease
		play.tapUntil(Play.NEXT_X, Play.NEXT_Y, () -> Play.engine() == 26);
	}
}
