/*
 * Buys the all-team PRO pack from the main menu's limited offer. It waits for the offer timer,
 * opens the popup and taps the buy control twice: once with the store answering unpaid, once paid.
 * It then checks the popup, the purchase flag and a player's batting strength.
 */
package com.garlevel.worldofcricket;

import com.garlevel.timerrewards.TimerRewardsEngine;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamProPopUp;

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
public class AllTeamProOfferTest {

	/**
	 * The limited-time offer badge on the main menu opens the all-team PRO offer; the store's unpaid
	 * answer keeps it open, a paid one makes every player PRO and closes it.
	 */
	@Test
	public void offerBadgeSellsAllTeamPro() throws Exception {
		StartGame game = EconomySteps.mainMenu();
		// The badge is tapped only once the popup flag is set and the limited-offer entry of the
		// timer engine's currency status reads 3; the wait fails after 20 seconds.
		EconomySteps.await(game, "offer timer running", () -> AllTeamProPopUp.IS_LIMITED_OFFER_PACK_OPENED
				&& TimerRewardsEngine.getCURRENCY_STATUS()[TimerRewardsEngine.LIMITED_OFFER_TIME] == 3, 20000);
		game.step("tap:135,600");
		assertTrue(AllTeamProPopUp.getInstance().isShowPurchasePopup());

		// Control 14 of the make-PRO container is tapped at its laid-out centre. With PaidStore
		// still false, the popup stays shown and no pack is recorded.
		EconomySteps.tap(game, MenuHandler.getInstance().getMakeProContainer(), 14);
		assertTrue(AllTeamProPopUp.getInstance().isShowPurchasePopup());
		assertFalse(WorldOfCricketActivity.isAllTeamPlayerProPackPurchased());

		// PaidStore.set(true) makes the next purchase answer paid; it is set back to false as the
		// test's last step.
		PaidStore.set(true);
		EconomySteps.tap(game, MenuHandler.getInstance().getMakeProContainer(), 14);
		EconomySteps.await(game, "pack bought", WorldOfCricketActivity::isAllTeamPlayerProPackPurchased, 10000);
		assertFalse(AllTeamProPopUp.getInstance().isShowPurchasePopup());
		// A bat strength of 100 for the first player of team list 15 is what the test takes as the
		// team being PRO.
		assertEquals(100, PlayerManager.getInst().getTeamList(15).get(0).getBatStrength());
		PaidStore.set(false);
	}
}
