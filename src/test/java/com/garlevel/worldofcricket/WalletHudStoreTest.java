package com.garlevel.worldofcricket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletHudStoreTest {

	/** The coin HUD's "+" opens the store; back returns to the screen it was opened from. */
	@Test
	public void plusOpensTheStoreAndBackReturns() throws Exception {
		StartGame game = EconomySteps.mainMenu();
		game.step("tap:1248,35");
		EconomySteps.awaitState(game, 21);
		game.step("back");
		EconomySteps.awaitState(game, 2);
	}
}
