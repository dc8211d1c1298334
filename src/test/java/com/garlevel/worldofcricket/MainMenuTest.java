/*
 * Walks the main menu from a seeded returning player. Tiles are checked by the canvas state they
 * reach and, when given, the play mode in Constants. Icon buttons are checked by the main menu's
 * own state. Each is left with back before the next, and the last button must start a view intent
 * for the page address.
 */
package com.garlevel.worldofcricket;

import android.content.Intent;

import com.garlevel.worldofcricket.ui.mainmenu.WorldOfCricketMainMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainMenuTest {

	/** Each tile and icon button of the main menu leads to its screen, mode or panel, and back. */
	@Test
	public void tilesAndButtonsLeadWhereTheySay() throws Exception {
		ReturningPlayer.seed(0);
		StartGame game = ReturningPlayer.startAtMainMenu();
		// tile, canvas state, play mode (-1: any)
		int[][] tiles = { { 285, 317, 9, 0 }, { 640, 317, 9, 3 }, { 995, 317, 18, 1 }, { 200, 509, 13, 2 }, { 710, 509, 21, -1 },
				{ 465, 509, 24, -1 } };
		// Each row is x, y, canvas state, play mode. For example, 640,317 must reach state 9 with
		// mode 3, and a mode of -1 skips the mode check.
		for (int[] tile : tiles) {
			ReturningPlayer.stepTo(game, "tap:" + tile[0] + "," + tile[1], tile[2]);
			if (tile[3] >= 0) {
				assertEquals(tile[3], Constants.CURRENT_PLAY_MODE_STATE);
			}
			// Back must return to canvas state 2 before the next tile, so every row starts from
			// the menu.
			ReturningPlayer.stepTo(game, "back", 2);
		}
		// settings, exit and (signed in) Google Play services panels
		int[][] buttons = { { 445, 673, 1 }, { 70, 70, 2 }, { 705, 673, 3 } };
		// Rows are x, y and the menu state expected. Back must restore state 0 each time, or the
		// next tap would start from an open panel.
		for (int[] button : buttons) {
			game.step("tap:" + button[0] + "," + button[1]);
			assertEquals(button[2], WorldOfCricketMainMenu.getInstance().getCurrent_main_menu_state());
			game.step("back");
			assertEquals(0, WorldOfCricketMainMenu.getInstance().getCurrent_main_menu_state());
		}
		game.step("tap:835,673");
		// The started intent is read from Robolectric's shadow, which records it instead of
		// opening a browser.
		Intent like = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, like.getAction());
		assertEquals("http://page.example/studio", like.getDataString());
	}
}
