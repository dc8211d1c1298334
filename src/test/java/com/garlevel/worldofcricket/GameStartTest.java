package com.garlevel.worldofcricket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameStartTest {

	/** The activity, started as Android starts it, passes the logo and its loading to the main menu or the day's reward. */
	@Test
	public void startReachesMainMenu() throws Exception {
		StartGame game = new StartGame();
		game.start();
		int state = WorldOfCricketCanvas.getWorldOfCricketCanvasState();
		assertTrue("canvas state " + state, state == 2 || state == 22);
	}
}
