/*
 * Reaches match settings through EconomySteps, after granting external-storage write permission so
 * the download can be written. It taps control 35 of the match-setting container, confirms the
 * dialog and waits up to 30 seconds for OnlineDataCallBacks to report data for index 0. It adds
 * the price in coins, taps the same control again and confirms. It then checks the coin deduction,
 * the unlock and the selection.
 */
package com.garlevel.worldofcricket;

import android.Manifest;
import android.app.AlertDialog;

import com.garlevel.worldofcricket.severfilesdownloader.OnlineDataCallBacks;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.garlevel.worldofcricket.wallet.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shadow supplies the surface holder the game thread draws on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StadiumDownloadTest {

	/**
	 * Match settings, Kolkata: YES downloads and unpacks the stadium from the file server; the next
	 * tap offers it for 1000 coins, and OK unlocks and picks it.
	 */
	@Test
	public void downloadedStadiumUnlocksForCoins() throws Exception {
		StartGame game = EconomySteps.mainMenu();
		// The permission is granted on the application's shadow, before any tap, so the game finds
		// it already held.
		shadowOf(game.activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		EconomySteps.matchSettings(game);

		EconomySteps.tap(game, MenuHandler.getInstance().getMatchSettingMenuContainer(), 35);
		EconomySteps.pressDialog(game, AlertDialog.BUTTON_POSITIVE);
		// The label names the wait in its failure, and 30000 is the limit in milliseconds.
		EconomySteps.await(game, "stadium downloaded", () -> OnlineDataCallBacks.getInstance().isEgyptDataAvilable(0), 30000);

		// Adding exactly the price makes the purchase affordable whatever the starting balance:
		// 300 coins become 1300, and 300 are expected after buying.
		Wallet.getInstance().addCoins(1000);
		int coins = Wallet.getInstance().getTotalCoins();
		EconomySteps.tap(game, MenuHandler.getInstance().getMatchSettingMenuContainer(), 35);
		EconomySteps.pressDialog(game, AlertDialog.BUTTON_POSITIVE);
		assertEquals(coins - 1000, Wallet.getInstance().getTotalCoins());
		// The purchase is checked both as an unlock of stadium 1 and as the selected stadium.
		assertTrue(MatchSettingMenu.getQuickPlayMatchSettingInformation().getIsStediumUnLockd(1));
		assertEquals(1, MatchSettingMenu.getQuickPlayMatchSettingInformation().getStediumId());
	}
}
