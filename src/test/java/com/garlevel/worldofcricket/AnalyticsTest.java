/*
 * Starts a returning player (seed 0) at the main menu and checks that the stored launch count is
 * "1". Then it taps once and searches the lines logged under the analytics agent's tag for the
 * game-start and settings-open events.
 */
package com.garlevel.worldofcricket;

import com.garlevel.worldofcricket.accessories.GlobalStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnalyticsTest {

	/** The launch is counted and the game's events reach Flurry (stand-in): game start, then the settings panel opening. */
	@Test
	public void launchAndSettingsEventsAreLogged() throws Exception {
		ReturningPlayer.seed(0);
		StartGame game = ReturningPlayer.startAtMainMenu();
		// The launch count is stored as text, so it is compared with the string "1".
		assertEquals("1", GlobalStorage.getInstance().getValue("APPON_WOC_launchCount"));
		game.step("tap:445,673");
		String log = ShadowLog.getLogsForTag("FlurryAgent").toString();
		// The whole log is passed as the failure message, so a missing event prints every line
		// that was logged.
		assertTrue(log, log.contains("event Game Start"));
		assertTrue(log, log.contains("event SettingsMenuOpen"));
	}
}
