package com.garlevel.worldofcricket;

import android.app.AlertDialog;
import android.app.Dialog;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/** Steps the economy tests share; they drive the game only through StartGame. */
final class EconomySteps {

	private EconomySteps() {
	}

	/**
	 * Lets the game run until the condition holds, for at most ms; fails if it never does. Meanwhile
	 * it does a device's part the driver lacks: the game's window gets the focus back once an ad's
	 * dialog has closed (the game loop stops for the ad and starts again on the focus).
	 */
	static void await(StartGame game, String what, BooleanSupplier condition, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog == null || !dialog.isShowing()) {
				game.activity.onWindowFocusChanged(true);
			}
			game.run(50);
		}
		assertTrue(what, condition.getAsBoolean());
	}

	static void awaitState(StartGame game, int state) {
		await(game, "canvas state " + state, () -> WorldOfCricketCanvas.getWorldOfCricketCanvasState() == state, 60000);
	}

	/** Opens on UPGRADE PLAYERS: the flags slide to the team, whose list is filled once they stop. */
	static void awaitPlayersList(StartGame game) {
		awaitState(game, 24);
		AllTeamUpgradeMenu menu = AllTeamUpgradeMenu.getInstance();
		await(game, "players list", () -> {
			Object flags = ReflectionHelpers.getField(menu, "userflagContainer");
			return flags != null && !(boolean) ReflectionHelpers.getField(flags, "isSlide")
					&& !(boolean) ReflectionHelpers.getField(menu, "reallign");
		}, 60000);
	}

	/**
	 * Starts the game, claims the day's reward, picks English and stands on the main menu as a
	 * player who has finished the tutorial.
	 */
	static StartGame mainMenu() throws Exception {
		StartGame game = new StartGame();
		game.start();
		game.step("tap:510,610");
		awaitState(game, 1);
		game.step("tap:410,345");
		awaitState(game, 2);
		FtueManager.getInstance().setFtueOn(false);
		return game;
	}

	/**
	 * From the main menu through Quick Play's team selection to the match settings. NEXT is tapped
	 * again while the flag carousels still settle, as a player would.
	 */
	static void matchSettings(StartGame game) {
		game.step("tap:285,317");
		awaitState(game, 9);
		long end = System.currentTimeMillis() + 20000;
		while (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 9 && System.currentTimeMillis() < end) {
			game.step("tap:1115,755");
		}
		awaitState(game, 6);
	}

	/** Taps the middle of the control as the menu lays it out on the screen. */
	static void tap(StartGame game, Control control) {
		game.step("tap:" + (Util.getActualX(control) + control.getWidth() / 2) + "," + (Util.getActualY(control) + control.getHeight() / 2));
	}

	static void tap(StartGame game, Container menu, int id) {
		tap(game, Util.findControl(menu, id));
	}

	/** Presses a button (AlertDialog.BUTTON_POSITIVE, ...) of the dialog shown last. */
	static void pressDialog(StartGame game, int button) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		game.run(500);
	}
}
