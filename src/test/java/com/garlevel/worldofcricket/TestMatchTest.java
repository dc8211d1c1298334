package com.garlevel.worldofcricket;

import com.garlevel.worldofcricket.tour.Match;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TestMatchTest {

	/**
	 * A test match's pause menu offers DECLARE; declaring the first innings shows the test
	 * result menu, and its NEXT starts the second innings with the opponent batting.
	 */
	@Test
	public void declareFirstInnings() throws Exception {
		Play play = new Play().tutorialDone();
		play.tossWon(640);
		assertEquals(3, Constants.CURRENT_PLAY_MODE_STATE);
		play.bat();
		play.tapUntil(1230, 50, () -> Play.engine() == 27);
		play.tapUntil(640, 530, () -> Play.engine() == 43);
		play.tapUntil(515, 479, () -> Play.engine() == 31);
		play.tapUntil(Play.NEXT_X, Play.NEXT_Y, () -> Play.canvas() == 4);
		play.until("second innings", () -> Play.engine() == 36);
		Match match = WorldOfCricketEngine.getInstance().getCurrentMatch();
		assertEquals(2, match.getInningId());
		assertFalse(match.getCurrentInning().isBatting());
	}
}
