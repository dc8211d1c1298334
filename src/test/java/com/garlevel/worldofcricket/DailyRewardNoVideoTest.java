/*
 * Starts a fresh game on the daily reward screen and empties the rewarded video's videoAd field
 * through reflection. It taps the video button, presses the dialog's positive button, then taps
 * CLAIM and waits for exactly one day-one reward.
 */
package com.garlevel.worldofcricket;

import android.app.AlertDialog;

import com.garlevel.adssdk.AdsConstants;
import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.wallet.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DailyRewardNoVideoTest {

	/** With no video to watch, the video button only says so, and the day's CLAIM still pays. */
	@Test
	public void claimStaysOpenWithoutVideo() throws Exception {
		StartGame game = new StartGame();
		game.start();
		EconomySteps.awaitState(game, 22);
		int coins = Wallet.getInstance().getTotalCoins();
		// Setting the private videoAd field to null leaves no video to show; the field name must
		// match the one in RewardedVideoAd.
		ReflectionHelpers.setField(RewardedVideoAd.getInstance(), "videoAd", null);

		game.step("tap:770,610");
		EconomySteps.pressDialog(game, AlertDialog.BUTTON_POSITIVE);
		EconomySteps.tap(game, MenuHandler.getInstance().getDailyRewardsContainer(), 19);
		// The expected gain is DAY_REWARDS[0] once, where the video path in DailyRewardTest pays
		// it twice.
		EconomySteps.await(game, "day's reward", () -> Wallet.getInstance().getTotalCoins() == coins + AdsConstants.DAY_REWARDS[0], 20000);
	}
}
