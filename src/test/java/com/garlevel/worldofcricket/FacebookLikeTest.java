/*
 * Opens the store from the main menu, selects control 14 and taps the third card of container 15.
 * The first tap must start a view intent and add 50 coins. A second tap must add nothing more.
 */
package com.garlevel.worldofcricket;

import android.content.Intent;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.wallet.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FacebookLikeTest {

	/** The store's FREE tab, Facebook card: opens the page and earns 50 coins, once only. */
	@Test
	public void likeOpensThePageAndPaysOnce() throws Exception {
		StartGame game = EconomySteps.mainMenu();
		game.step("tap:710,510");
		EconomySteps.awaitState(game, 21);
		EconomySteps.tap(game, MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 14);
		Container cards = (Container) Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 15);
		// The total is read only after the tab is reached, so coins from the earlier screens are
		// not counted in the expected sums.
		int coins = Wallet.getInstance().getTotalCoins();

		EconomySteps.tap(game, cards.getChild(2));
		// Robolectric records started activities instead of launching them, so the opened page is
		// read from the shadow's queue.
		Intent page = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals(coins + 50, Wallet.getInstance().getTotalCoins());

		// Requiring the total to stay at coins + 50 after a repeat tap ties the reward to the
		// first tap only.
		EconomySteps.tap(game, cards.getChild(2));
		assertEquals(coins + 50, Wallet.getInstance().getTotalCoins());
	}
}
