/*
 * Opens the store from the main menu and switches tabs by tapping a control. It then checks that
 * tapping a card opens a new dialog over the game.
 */
package com.garlevel.worldofcricket;

import android.app.Dialog;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.ui.MenuHandler;

import org.robolectric.shadows.ShadowDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfferWallTest {

	/** The store's FREE tab, Tapjoy card: the offer wall opens over the game. */
	@Test
	public void tapjoyCardOpensTheOfferWall() throws Exception {
		StartGame game = EconomySteps.mainMenu();
		game.step("tap:710,510");
		EconomySteps.awaitState(game, 21);
		EconomySteps.tap(game, MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 14);
		// The latest dialog before the tap is kept so the wait below passes only for a dialog made
		// after the tap, not for one already on screen.
		Dialog before = ShadowDialog.getLatestDialog();

		EconomySteps.tap(game, ((Container) Util.findControl(MenuHandler.getInstance().getInAppPurchaseMenuContainer(), 15)).getChild(1));
		// Polls for up to ten seconds while the game keeps running.
		EconomySteps.await(game, "offer wall shown", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing(), 10000);
	}
}
