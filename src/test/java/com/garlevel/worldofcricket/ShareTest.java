/*
 * Starts a returning player with no matches at the main menu and taps the share button. It checks
 * the chooser intent that is started and the send intent inside it.
 */
package com.garlevel.worldofcricket;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {

	/** The main menu's share button opens the share chooser with the game's store link. */
	@Test
	public void shareButtonSendsStoreLink() throws Exception {
		// The saved data must be written before the game starts, as ReturningPlayer's set-up
		// requires.
		ReturningPlayer.seed(0);
		StartGame game = ReturningPlayer.startAtMainMenu();
		game.step("tap:575,673");
		Intent chooser = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// Only the link's prefix is checked, so any app id may follow it.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details?id="));
	}
}
