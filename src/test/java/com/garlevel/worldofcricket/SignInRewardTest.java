/*
 * Starts a fresh game with StartGame and waits for the sign-in alert to appear. It then reads the
 * coin total, presses the alert's positive button and waits for exactly fifty more coins. It
 * checks that the Google Play offer is hidden both in the main menu and in the stored
 * GlobalStorage flag.
 */
package com.garlevel.worldofcricket;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.ui.mainmenu.WorldOfCricketMainMenu;
import com.garlevel.worldofcricket.wallet.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The qualifiers give a 1280x800 landscape screen at mdpi, so dp equal pixels, and the shadow
 * gives the game's SurfaceView the bitmap-backed holder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignInRewardTest {

	/** The first launch signs in to Play Games (stand-in); OK on the reward dialog gives 50 coins, and the offer is not made again. */
	@Test
	public void firstSignInRewardsFiftyCoinsOnce() throws Exception {
		StartGame game = new StartGame();
		game.start();
		ReturningPlayer.await(game, () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(StringConstant.SignInTittle, shadowOf(dialog).getTitle());
		// The balance is read before the click so the expected total is relative: 200 coins before
		// means the wait ends at 250.
		int coins = Wallet.getInstance().getTotalCoins();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ReturningPlayer.await(game, () -> Wallet.getInstance().getTotalCoins() == coins + 50);
		assertTrue(game.activity.isSignedIn());
		assertFalse(WorldOfCricketMainMenu.getInstance().isGooglePlayVisible());
		// getValue returns an Object, so assertEquals compares it with a boxed false rather than
		// using assertFalse.
		assertEquals(false, GlobalStorage.getInstance().getValue("WOC_GOOGLE_PLAY_VISIBLE"));
	}
}
