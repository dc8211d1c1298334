package com.garlevel.worldofcricket;

import com.garlevel.worldofcricket.ftue.FtueManager;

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
public class TutorialTest {

	/**
	 * A first launch runs the tutorial: the hand leads through quick play to the first ball, the
	 * coach's welcome and direction popups take their buttons, and the first ball waits for the
	 * lofted shot in the perfect window, which scores.
	 */
	@Test
	public void firstMatchTeachesBatting() throws Exception {
		Play play = new Play();
		FtueManager ftue = FtueManager.getInstance();
		assertTrue(ftue.isFtueOn());
		assertEquals(0, ftue.getCurrentFtueState());
		play.tossWon(285);
		play.bat();
		play.until("welcome popup", () -> Play.internal() == 18);
		play.tapUntil(798, 482, () -> ftue.getCurrentFtueState() == 7);
		play.tapUntil(798, 482, () -> ftue.getCurrentFtueState() == 8);
		play.until("perfect window", () -> Play.internal() == 16);
		play.tapUntil(1180, 700, () -> ftue.getCurrentFtueState() == 9);
		play.until("second ball", () -> Play.internal() == 17);
		assertTrue(WorldOfCricketEngine.getInstance().getCurrentInning().getRuns() > 0);
	}
}
