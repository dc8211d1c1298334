/*
 * Seeds a returning player with 2 and checks the single interstitial shown at the main menu. The
 * static soFarAdsShown count must reach 1, the latest dialog must become visible, and its text
 * must begin with "AdMob".
 */
package com.garlevel.worldofcricket;

import android.app.Dialog;

import com.garlevel.adssdk.AppOnAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InterstitialAdTest {

	/** A player past two matches gets an interstitial on the main menu: the first network of the house-ad waterfall (AdMob stand-in). */
	@Test
	public void mainMenuShowsWaterfallInterstitial() throws Exception {
		ReturningPlayer.seed(2);
		StartGame game = ReturningPlayer.startAtMainMenu();
		// The count is awaited before fetching the dialog, so getLatestDialog is read after the ad
		// has been counted.
		ReturningPlayer.await(game, () -> AppOnAds.soFarAdsShown == 1);
		Dialog ad = ShadowDialog.getLatestDialog();
		ReturningPlayer.await(game, ad::isShowing);
		assertTrue(ReturningPlayer.text(ad).startsWith("AdMob"));
		// Checking the count again after the dialog is showing confirms that no second ad was
		// counted during the wait.
		assertEquals(1, AppOnAds.soFarAdsShown);
	}
}
