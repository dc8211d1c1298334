package com.garlevel.worldofcricket;

import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;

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
public class RemoveAdsTest {

	/**
	 * The "no ads" purchase, started as the store's remove-ads button starts it (the store keeps
	 * that button hidden): unpaid, ads stay; paid, the game turns premium and stores it.
	 */
	@Test
	public void paidNoAdsMakesTheGamePremium() throws Exception {
		StartGame game = EconomySteps.mainMenu();
		game.step("tap:710,510");
		EconomySteps.awaitState(game, 21);

		CricketGameActivity.getHandler().post(() -> CricketGameActivity.getInstance().doPurchase(5));
		game.run(1000);
		assertFalse(CricketGameActivity.premiumVesion);

		PaidStore.set(true);
		CricketGameActivity.getHandler().post(() -> CricketGameActivity.getInstance().doPurchase(5));
		EconomySteps.await(game, "premium", () -> CricketGameActivity.premiumVesion, 10000);
		assertEquals("true", GlobalStorage.getInstance().getValue("premium"));
		PaidStore.set(false);
	}
}
