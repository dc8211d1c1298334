/*
 * Opens the store and drags it twice before tapping the fifth pack card, which must put the
 * purchase menu in state 2. An unpaid tap on control 12 changes neither the coins nor the premium
 * flag. A paid tap sets the combo flag, adds 45000 coins, turns on premium and all-team PRO, and
 * returns the purchase menu to state 0.
 */
package com.garlevel.worldofcricket;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.wallet.Wallet;

import playstore.billing.PaidStore;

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
public class ComboPackTest {

	/**
	 * The store's Super Combo card opens the combo offer; unpaid, nothing is granted; paid, it gives
	 * 45000 coins, all-team PRO and no ads, and the store goes back to its packs.
	 */
	@Test
	public void paidComboGivesCoinsProAndNoAds() throws Exception {
		StartGame game = EconomySteps.mainMenu();
		game.step("tap:710,510");
		EconomySteps.awaitState(game, 21);
		// Two leftward drags of 600 pixels each run before child 4 is tapped at its laid-out
		// centre.
		game.step("drag:900,320,300,320");
		game.step("drag:900,320,300,320");
		Container packs = (Container) Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 8);
		EconomySteps.tap(game, packs.getChild(4));
		assertEquals(2, InAppPurchaseMenu.getInstance().getCurretnState());
		// The balance is read after the combo offer has opened, so the 45000 is measured from
		// here.
		int coins = Wallet.getInstance().getTotalCoins();

		EconomySteps.tap(game, MenuHandler.getInstance().getComboPackPurchseMenuContainer(), 12);
		game.run(1000);
		assertEquals(coins, Wallet.getInstance().getTotalCoins());
		assertFalse(CricketGameActivity.premiumVesion);

		PaidStore.set(true);
		EconomySteps.tap(game, MenuHandler.getInstance().getComboPackPurchseMenuContainer(), 12);
		// The wait is only on comboPack_purchased. Coins, premium and PRO are then checked without
		// further waiting, so all three must be set by the time that flag is.
		EconomySteps.await(game, "combo bought", () -> CricketGameActivity.comboPack_purchased, 10000);
		assertEquals(coins + 45000, Wallet.getInstance().getTotalCoins());
		assertTrue(CricketGameActivity.premiumVesion);
		assertTrue(WorldOfCricketActivity.isAllTeamPlayerProPackPurchased());
		assertEquals(0, InAppPurchaseMenu.getInstance().getCurretnState());
		PaidStore.set(false);
	}
}
