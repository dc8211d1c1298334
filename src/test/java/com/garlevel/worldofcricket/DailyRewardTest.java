/*
 * Starts a fresh game, waits for canvas state 22 showing day 1, taps the video button and waits up
 * to 20 seconds for the wallet to grow by twice the first entry of DAY_REWARDS.
 */
package com.garlevel.worldofcricket;

import com.garlevel.adssdk.AdsConstants;
import com.garlevel.worldofcricket.rewards.DailyRewardsMenu;
import com.garlevel.worldofcricket.wallet.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DailyRewardTest {

	/** The first day's reward screen: the video button pays twice the day's coins once the video ends. */
	@Test
	public void videoDoublesTheDaysReward() throws Exception {
		StartGame game = new StartGame();
		game.start();
		EconomySteps.awaitState(game, 22);
		// Day 1 is asserted first, so that DAY_REWARDS[0] is the right entry for the expected
		// gain.
		assertEquals(1, DailyRewardsMenu.getInstance().getCurrentDay());
		int coins = Wallet.getInstance().getTotalCoins();

		game.step("tap:770,610");
		EconomySteps.await(game, "double reward", () -> Wallet.getInstance().getTotalCoins() == coins + 2 * AdsConstants.DAY_REWARDS[0], 20000);
	}
}
