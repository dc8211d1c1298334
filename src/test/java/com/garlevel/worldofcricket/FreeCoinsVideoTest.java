/*
 * Reaches the store's control 14 as the Facebook card test does, then taps the first card of
 * container 15. It then waits until the wallet has grown by exactly
 * AdsConstants.FIXED_REWARD_COINS.
 */
package com.garlevel.worldofcricket;

import com.garlevel.adssdk.AdsConstants;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.wallet.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreeCoinsVideoTest {

	/** The store's FREE tab: watching the video to its end earns the video reward's coins. */
	@Test
	public void watchedVideoEarnsCoins() throws Exception {
		StartGame game = EconomySteps.mainMenu();
		game.step("tap:710,510");
		EconomySteps.awaitState(game, 21);
		EconomySteps.tap(game, MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 14);
		// The total is taken before the tap, so the awaited sum is measured against the coins held
		// just before the video starts.
		int coins = Wallet.getInstance().getTotalCoins();

		EconomySteps.tap(game, ((Container) Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 15)).getChild(0));
		// The reward comes only after the video plays out, so the check polls for up to 20000 ms.
		// Because it tests equality, a payment of any other size never satisfies it.
		EconomySteps.await(game, "video reward", () -> Wallet.getInstance().getTotalCoins() == coins + AdsConstants.FIXED_REWARD_COINS, 20000);
	}
}
