package com.garlevel.worldofcricket;

import android.app.Dialog;

import com.garlevel.adssdk.TrigeredAds;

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
public class SponsorBadgeTest {

	/** Past two matches the sponsor badge loads (AdMob stand-in) and, tapped on the tournament list, shows its ad. */
	@Test
	public void badgeShowsSponsorAd() throws Exception {
		ReturningPlayer.seed(2);
		StartGame game = ReturningPlayer.startAtMainMenu();
		assertTrue(TrigeredAds.isTriggerdAdLoaded);
		// the main menu's interstitial stops the game until its window has the focus back
		ReturningPlayer.await(game, () -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
		game.activity.onWindowFocusChanged(true);
		game.step("tap:995,317");
		assertEquals(18, WorldOfCricketCanvas.getWorldOfCricketCanvasState());
		game.step("tap:1184,712");
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		assertTrue(ReturningPlayer.text(ad).contains("YOUR_AD_UNIT_ID"));

		// once closed, the badge loads a new ad, and the next tap shows it
		ad.dismiss();
		game.run(500);
		ReturningPlayer.await(game, () -> TrigeredAds.isTriggerdAdLoaded);
		game.activity.onWindowFocusChanged(true);
		game.step("tap:1184,712");
		assertTrue(ShadowDialog.getLatestDialog() != ad && ShadowDialog.getLatestDialog().isShowing());
	}
}
