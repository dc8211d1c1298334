package com.garlevel.worldofcricket;

import com.garlevel.worldofcricket.accessories.GlobalStorage;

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
public class LanguageTest {

	/** The first launch offers the languages; picking Hindi switches and stores the language. */
	@Test
	public void firstLaunchPicksHindi() throws Exception {
		StartGame game = new StartGame();
		game.start();
		game.step("tap:510,610");
		ReturningPlayer.await(game, () -> WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 1);
		game.step("tap:640,341");
		assertEquals(2, WorldOfCricketCanvas.getWorldOfCricketCanvasState());
		assertEquals(1, WorldOfCricketCanvas.getLanguageSelected());
		assertTrue(Constants.Hindi_Selected);
		assertEquals(1, GlobalStorage.getInstance().getValue("WOC_LANGUAGE_Index"));
		assertEquals(true, GlobalStorage.getInstance().getValue("WOC_LANGUAGE_SELECTED"));
	}
}
