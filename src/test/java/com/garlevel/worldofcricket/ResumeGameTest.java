package com.garlevel.worldofcricket;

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
public class ResumeGameTest {

	/**
	 * A test match left by the pause menu's HOME is saved: the TEST MATCH tile asks to resume it,
	 * and RESUME loads the same match back where it was left.
	 */
	@Test
	public void resumeSavedTestMatch() throws Exception {
		Play play = new Play().tutorialDone();
		play.tossWon(640);
		play.bat();
		play.tapUntil(1230, 50, () -> Play.engine() == 27);
		int opponent = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId();
		int balls = WorldOfCricketEngine.getInstance().getCurrentInning().getBallsThrown();
		int runs = WorldOfCricketEngine.getInstance().getCurrentInning().getRuns();
		play.tapUntil(640, 606, () -> Play.canvas() != 3);
		play.until("main menu", () -> Play.canvas() == 2);
		play.tapUntil(640, 317, () -> Play.canvas() == 17);
		play.tapUntil(510, 479, () -> Play.canvas() != 17);
		play.until("resumed match", () -> Play.canvas() == 3);
		assertEquals(3, Constants.CURRENT_PLAY_MODE_STATE);
		assertEquals(opponent, WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId());
		assertEquals(1, WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId());
		assertTrue(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting());
		assertEquals(runs, WorldOfCricketEngine.getInstance().getCurrentInning().getRuns());
		// before the first ball the match opens with the versus screen, later at the crease
		assertEquals(balls == 0 && runs == 0 ? 32 : 26, Play.engine());
	}
}
