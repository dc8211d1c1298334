/*
 * Starts a returning player at the main menu and first reads SoundManager's private soundList by
 * reflection. It checks that each entry's index field equals its position in that list. Three taps
 * then switch sound off, and the test checks both mute flags and both stored keys.
 */
package com.garlevel.worldofcricket;

import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.sounds.SoundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Each step's coordinates are pixels of the 1280x800 frame that StartGame's surface uses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SoundSettingsTest {

	/** The settings panel switches music and commentary off and keeps the choice. */
	@Test
	public void settingsSwitchMusicAndSoundOff() throws Exception {
		ReturningPlayer.seed(0);
		StartGame game = ReturningPlayer.startAtMainMenu();
		// each loaded sound sits at its own index, which play and stop look up
		List<?> sounds = ReflectionHelpers.getField(SoundManager.getInstance(), "soundList");
		// An empty list passes this check without running the loop body.
		for (int i = 0; i < sounds.size(); i++) {
			assertEquals(i, (int) ReflectionHelpers.getField(sounds.get(i), "index"));
		}
		// Each tap step sends a down and an up touch, then lets the game run a further second
		// before the next step.
		game.step("tap:445,673");
		game.step("tap:640,342");
		game.step("tap:640,435");
		assertTrue(SoundManager.getInstance().isMusicOff());
		assertTrue(SoundManager.getInstance().isSoundOff());
		// The stored keys read true while the manager reports music and sound off, so true here
		// records the off state.
		assertEquals(true, GlobalStorage.getInstance().getValue("cricket_isMusic"));
		assertEquals(true, GlobalStorage.getInstance().getValue("cricket_isVolume"));
	}
}
