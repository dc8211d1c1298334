/*
 * Starts a seeded returning player at the main menu and checks the exit prompt. Back opens it as
 * menu state 2, and the answer at 750,452 returns to state 0 with the activity still running.
 * Reopening it through the button at 70,70 and answering at 530,452 leaves the activity finishing.
 */
package com.garlevel.worldofcricket;

import com.garlevel.worldofcricket.ui.mainmenu.WorldOfCricketMainMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExitTest {

	/** Back on the main menu asks before leaving: NO stays, YES closes the game. */
	@Test
	public void exitAsksThenCloses() throws Exception {
		ReturningPlayer.seed(0);
		StartGame game = ReturningPlayer.startAtMainMenu();
		game.step("back");
		assertEquals(2, WorldOfCricketMainMenu.getInstance().getCurrent_main_menu_state());
		game.step("tap:750,452");
		assertEquals(0, WorldOfCricketMainMenu.getInstance().getCurrent_main_menu_state());
		// isFinishing only shows that the activity has been asked to finish, so this proves the
		// first answer made no such request.
		assertFalse(game.activity.isFinishing());
		game.step("tap:70,70");
		game.step("tap:530,452");
		assertTrue(game.activity.isFinishing());
	}
}
