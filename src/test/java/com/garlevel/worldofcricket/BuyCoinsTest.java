/*
 * Opens the store from the main menu and taps the first child of its pack container twice: once
 * with the store answering unpaid, then paid. Only the paid tap may add coins, and it must add
 * exactly 3000.
 */
package com.garlevel.worldofcricket;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.wallet.Wallet;

import playstore.billing.PaidStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BuyCoinsTest {

	/** The store's first coin pack: unpaid, the wallet stays; paid, it gains the pack's 3000 coins. */
	@Test
	public void paidCoinPackFillsTheWallet() throws Exception {
		StartGame game = EconomySteps.mainMenu();
		game.step("tap:710,510");
		EconomySteps.awaitState(game, 21);
		// Control 8 of the in-app purchase container holds the packs as its children; child 0 is
		// the first pack.
		Container packs = (Container) Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 8);
		int coins = Wallet.getInstance().getTotalCoins();

		EconomySteps.tap(game, packs.getChild(0));
		// A second of running lets an unpaid purchase play out before the balance is checked as
		// unchanged.
		game.run(1000);
		assertEquals(coins, Wallet.getInstance().getTotalCoins());

		PaidStore.set(true);
		EconomySteps.tap(game, packs.getChild(0));
		EconomySteps.await(game, "coins bought", () -> Wallet.getInstance().getTotalCoins() == coins + 3000, 10000);
		PaidStore.set(false);
	}
}
