/*
 * Opens the players list, picks a player for the upgrade menu and taps the second offer of
 * container 10 twice. The first tap is made with PaidStore unpaid, the second paid. The same
 * Player object is checked after each: unpaid, his batting must not be 100; paid, batting and
 * bowling must both reach 100. PaidStore is set back to false at the end.
 */
package com.garlevel.worldofcricket;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeMenu;

import playstore.billing.PaidStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakePlayerProTest {

	/**
	 * MAKE HIM PRO: the store's unpaid answer leaves the player as he was; a paid one gives him full
	 * batting and bowling.
	 */
	@Test
	public void paidPurchaseMakesThePlayerPro() throws Exception {
		StartGame game = EconomySteps.mainMenu();
		game.step("tap:465,510");
		EconomySteps.awaitPlayersList(game);
		game.step("tap:1163,352");
		EconomySteps.awaitState(game, 23);
		// The player is fetched once, so both checks read the object the upgrade menu holds rather
		// than a copy from the list.
		Player player = UpgradeMenu.getInstance().getPlayer();
		Container offer = (Container) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 10);

		EconomySteps.tap(game, offer.getChild(1));
		// A fixed one-second run gives the unpaid answer time to be handled before the strength is
		// checked.
		game.run(1000);
		assertNotEquals(100, player.getBatStrength());

		PaidStore.set(true);
		EconomySteps.tap(game, offer.getChild(1));
		// The paid upgrade is polled for up to 10000 ms, since the strength changes only after the
		// store's answer is handled.
		EconomySteps.await(game, "player PRO", () -> player.getBatStrength() == 100, 10000);
		assertEquals(100, player.getBowlingStrength());
		PaidStore.set(false);
	}
}
