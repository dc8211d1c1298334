package com.garlevel.worldofcricket;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.garlevel.worldofcricket.accessories.GlobalStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RateUsTest {

	/** The third match's tournament result asks for a rating; REVIEW opens the store page and the prompt is not made again. */
	@Test
	public void thirdMatchResultAsksForRating() throws Exception {
		TournamentSteps steps = new TournamentSteps(2);
		TournamentSteps.saveAsiaCupT20(false);
		// two matches played: the main menu first shows an interstitial, which closes by itself
		steps.until("ad closed", 30000, () -> ShadowAlertDialog.getLatestDialog() == null || !ShadowAlertDialog.getLatestDialog().isShowing());
		steps.openCup(TournamentSteps.ASIA_CUP_T20);
		steps.playMatch();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		steps.game.run(500);
		Intent store = shadowOf(steps.game.activity).getNextStartedActivity();
		assertEquals("market://details?id=com.mdu.worldfcricket.championship", store.getDataString());
		assertEquals(Boolean.TRUE, GlobalStorage.getInstance().getValue("KS_rate"));
	}
}
