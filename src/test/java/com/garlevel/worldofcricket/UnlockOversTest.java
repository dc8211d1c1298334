/*
 * Opens quick play's match settings and taps the locked 20-overs option (item 16 of the container)
 * twice. On the first tap YES leads to the store (state 21), over index 3 stays locked, and back
 * returns to match settings (state 6). It then adds exactly the unlock price. On the second tap
 * YES must unlock index 3, take that price and select it.
 */
package com.garlevel.worldofcricket;

import android.app.AlertDialog;

import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.garlevel.worldofcricket.wallet.Wallet;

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
public class UnlockOversTest {

	/**
	 * Match settings, locked 20 overs: YES without the coins opens the store; with them, the coins
	 * go, 20 overs unlock and are chosen.
	 */
	@Test
	public void coinsUnlockLongerOvers() throws Exception {
		StartGame game = EconomySteps.mainMenu();
		EconomySteps.matchSettings(game);

		EconomySteps.tap(game, MenuHandler.getInstance().getMatchSettingMenuContainer(), 16);
		EconomySteps.pressDialog(game, AlertDialog.BUTTON_POSITIVE);
		EconomySteps.awaitState(game, 21);
		// This is checked once the store is showing: a purchase that could not be paid for must
		// leave the option locked.
		assertFalse(Constants.getIsOverUnlockedToPlay(3));
		game.step("back");
		EconomySteps.awaitState(game, 6);

		// Adding exactly the price gives enough coins whatever the starting balance was.
		Wallet.getInstance().addCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[3]);
		// The balance is read after the top-up, so the expected drop is exactly the price; for
		// example, 900 coins and a price of 400 should leave 500.
		int coins = Wallet.getInstance().getTotalCoins();
		EconomySteps.tap(game, MenuHandler.getInstance().getMatchSettingMenuContainer(), 16);
		EconomySteps.pressDialog(game, AlertDialog.BUTTON_POSITIVE);
		assertTrue(Constants.getIsOverUnlockedToPlay(3));
		assertEquals(coins - MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[3], Wallet.getInstance().getTotalCoins());
		assertEquals(3, MatchSettingMenu.getQuickPlayMatchSettingInformation().getMatchOverCountIndex());
	}
}
