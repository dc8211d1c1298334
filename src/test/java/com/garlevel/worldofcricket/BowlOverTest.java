package com.garlevel.worldofcricket;

import com.garlevel.worldofcricket.tour.TeamInningStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BowlOverTest {

	/**
	 * Bowling first: the chosen bowler opens the over; a tap past the side and field choice moves
	 * on to the pitch point, the next to the pace bar, the next bowls, and the ball counts.
	 */
	@Test
	public void bowlOneDelivery() throws Exception {
		Play play = new Play().tutorialDone();
		play.tossWon(285);
		play.tapUntil(765, 479, () -> Play.canvas() != 11);
		play.until("bowler selection", () -> Play.engine() == 36);
		play.tapUntil(Play.NEXT_X, Play.NEXT_Y, () -> Play.engine() == 30);
		play.tapUntil(Play.NEXT_X, Play.NEXT_Y, () -> Play.engine() == 26);
		TeamInningStatus inning = WorldOfCricketEngine.getInstance().getCurrentInning();
		assertFalse(inning.isBatting());
		assertEquals(12, Play.internal());
		play.tapUntil(900, 300, () -> Play.internal() == 13);
		play.tapUntil(640, 330, () -> Play.internal() == 14);
		play.tapUntil(900, 300, () -> Play.internal() == 15);
		play.until("next delivery", () -> Play.engine() == 26 && Play.internal() == 12);
		assertTrue(inning.getBallsThrown() + inning.getWideBallCounter() >= 1);
	}
}
