/*
 * Walks a returning player into a quick match, waits out its opening interstitial, plays to the
 * crease and pauses. It then runs the SaveService the pause started by hand, and checks that the
 * mode's record now exists and the tournament loads from it. The record being empty at the start
 * shows the save comes from this run.
 */
package com.garlevel.worldofcricket;

import android.app.Dialog;
import android.content.Intent;

import com.garlevel.adssdk.AppOnAds;
import com.garlevel.worldofcricket.accessories.SaveService;
import com.garlevel.worldofcricket.accessories.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoSaveTest {

	/** Pausing a quick match saves it through SaveService into the record store, from which the series loads again. */
	@Test
	public void pauseSavesQuickMatch() throws Exception {
		ReturningPlayer.seed(0);
		StartGame game = ReturningPlayer.startAtMainMenu();
		String record = WorldOfCricketEngine.getRmsNameForMode(0);
		// The record for mode 0 must be empty before the match; otherwise the later non-null check
		// would prove nothing.
		assertNull(Util.getRmsData(record));
		ReturningPlayer.stepTo(game, "tap:285,317", 9);
		ReturningPlayer.stepTo(game, "tap:1115,755", 6);
		ReturningPlayer.stepTo(game, "tap:1115,755", 10);
		ReturningPlayer.stepTo(game, "drag:580,600,580,250", 11);
		game.step("tap:515,479");
		// the match opens with an interstitial, which stops the game until its window has the focus back
		ReturningPlayer.await(game, () -> AppOnAds.soFarAdsShown == 1);
		Dialog ad = ShadowDialog.getLatestDialog();
		ReturningPlayer.await(game, () -> !ad.isShowing());
		// The test itself calls onWindowFocusChanged(true) once the ad dialog has hidden, since
		// the game loop waits for the window to get the focus back.
		game.activity.onWindowFocusChanged(true);
		ReturningPlayer.await(game, () -> WorldOfCricketEngine.getWorldOfCricketEngineState() == 28);
		// striker, non-striker, over summary, then pause
		game.step("tap:1115,757");
		game.step("tap:1115,757");
		ReturningPlayer.await(game, () -> WorldOfCricketEngine.getWorldOfCricketEngineState() == 30);
		game.step("tap:1115,757");
		ReturningPlayer.await(game, () -> WorldOfCricketEngine.getWorldOfCricketEngineState() == 26);
		game.step("back");
		// The back press must move the engine to state 27 at once, with no waiting, before any
		// service start is looked for.
		assertEquals(27, WorldOfCricketEngine.getWorldOfCricketEngineState());
		// peekNextStartedService only looks, so the intent stays queued for getNextStartedService
		// on the next line.
		ReturningPlayer.await(game, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
		Intent save = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(SaveService.class.getName(), save.getComponent().getClassName());
		// the device runs the service
		Robolectric.buildService(SaveService.class, save).create().startCommand(0, 1);
		// The record is polled through the game loop rather than read once right after
		// startCommand.
		ReturningPlayer.await(game, () -> Util.getRmsData(record) != null);
		assertNotNull(WorldOfCricketEngine.getInstance().loadTournamentData(0));
	}
}
