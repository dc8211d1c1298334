/*
 * Starts a seeded returning player at the main menu and waits for the activity's house ad to load.
 * It then taps the tile at 1080,509 and checks that the latest dialog is that same HouseAdDialog
 * and that it is showing.
 */
package com.garlevel.worldofcricket;

import com.garlevel.adssdk.housead.HouseAdDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HouseAdTest {

	/** Once signed in, the "more games" tile shows the house ad loaded from the house-ads server (stand-in). */
	@Test
	public void moreGamesShowsHouseAd() throws Exception {
		ReturningPlayer.seed(0);
		StartGame game = ReturningPlayer.startAtMainMenu();
		HouseAdDialog houseAd = WorldOfCricketActivity.apponAds.getHouseAdDialog();
		// The tap waits until actualAdLoaded() holds, so the dialog has loaded content when it is
		// asked to show.
		ReturningPlayer.await(game, () -> houseAd.getHouseAd().actualAdLoaded());
		game.step("tap:1080,509");
		// assertSame demands the very instance held by the activity's ads object, not just any
		// dialog.
		assertSame(houseAd, ShadowDialog.getLatestDialog());
		assertTrue(houseAd.isShowing());
	}
}
