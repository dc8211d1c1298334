package com.garlevel.worldofcricket;

import com.garlevel.rewarduprade.UpgradeVideoRewardHandler;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeMenu;
import com.garlevel.worldofcricket.wallet.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoUpgradeTest {

	/**
	 * An hour after the team's last free upgrade, the team's next player trains for free by
	 * watching a video: his level rises, no coins go, and the hour and the next player start over.
	 */
	@Test
	public void watchedVideoTrainsTheTeamsNextPlayerForFree() throws Exception {
		StartGame game = EconomySteps.mainMenu();
		// Returning after the hour: the stored hold times lie in the past.
		GlobalStorage.getInstance().addValue(UpgradeVideoRewardHandler.appon_woc_rewadHoldTime, new long[16]);
		UpgradeVideoRewardHandler.instance = null;
		game.step("tap:465,510");
		EconomySteps.awaitPlayersList(game);
		game.step("tap:1163,246");
		EconomySteps.awaitState(game, 23);
		Player player = UpgradeMenu.getInstance().getPlayer();
		int team = PlayerManager.getInst().getTeamID(player);
		int level = player.getUpgradeLevel();
		int coins = Wallet.getInstance().getTotalCoins();

		EconomySteps.tap(game, MenuHandler.getInstance().getUpgrademenu(), 14);
		EconomySteps.await(game, "trained after the video", () -> player.getUpgradeLevel() > level, 20000);
		assertEquals(coins, Wallet.getInstance().getTotalCoins());
		assertEquals(1, UpgradeVideoRewardHandler.getInstance().getCurrentTeamUpgradeIndex(team));
		assertTrue(UpgradeVideoRewardHandler.getInstance().getCurrentUPgradeRemaining(team) > 0);
	}
}
