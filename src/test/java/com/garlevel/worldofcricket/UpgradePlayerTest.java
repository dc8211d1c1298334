/*
 * Goes from the main menu into the players list, then taps the row at 1163,352 to open that
 * player's upgrade popup (state 23). The expected price and level gain are read from
 * UpgradeManager for the player's first upgrade option. TRAIN is tapped twice as item 14 of the
 * upgrade menu. The first tap, without the coins, must reach the store (state 21). The second,
 * after a top-up of exactly the price, must reach state 24, take the price and raise the level.
 */
package com.garlevel.worldofcricket;

import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeMenu;
import com.garlevel.worldofcricket.upgrades.UpgradeDetails;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;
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
public class UpgradePlayerTest {

	/**
	 * Upgrade Player, a player's Train: TRAIN without the coins opens the store and leaves the
	 * player as he was; back in the popup with the coins, TRAIN raises his level and takes its price.
	 */
	@Test
	public void trainingCostsCoinsAndRaisesTheLevel() throws Exception {
		StartGame game = EconomySteps.mainMenu();
		game.step("tap:465,510");
		EconomySteps.awaitPlayersList(game);
		game.step("tap:1163,352");
		EconomySteps.awaitState(game, 23);
		Player player = UpgradeMenu.getInstance().getPlayer();
		int level = player.getUpgradeLevel();
		// getCost and getPerToIncr of this option give the expected results; for example, level 2
		// with a step of 1 should become 3.
		UpgradeDetails next = UpgradeManager.getInst().getUpgradeDetails(player, UpgradeManager.getInst().getUpgradeOptions(player).get(0));
		int cost = next.getCost();

		EconomySteps.tap(game, MenuHandler.getInstance().getUpgrademenu(), 14);
		EconomySteps.awaitState(game, 21);
		// Going to the store must not train the player.
		assertEquals(level, player.getUpgradeLevel());
		game.step("back");
		EconomySteps.awaitState(game, 23);

		// The top-up equals the price, so this tap has enough coins whatever the starting balance
		// was.
		Wallet.getInstance().addCoins(cost);
		int coins = Wallet.getInstance().getTotalCoins();
		EconomySteps.tap(game, MenuHandler.getInstance().getUpgrademenu(), 14);
		// Waits for state 24 so that the purchase has finished before the balance and level are
		// checked.
		EconomySteps.awaitState(game, 24);
		assertEquals(coins - cost, Wallet.getInstance().getTotalCoins());
		assertEquals(level + next.getPerToIncr(), player.getUpgradeLevel());
	}
}
