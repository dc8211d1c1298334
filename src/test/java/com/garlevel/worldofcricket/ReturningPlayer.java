package com.garlevel.worldofcricket;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.ftue.FtueManager;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/**
 * Test set-up: the saved data a player leaves behind who has played before (language chosen,
 * tutorial done, the given number of matches), written before the game starts; and waits on the
 * game's state.
 */
public final class ReturningPlayer {

	private ReturningPlayer() {
	}

	public static void seed(int matchesPlayed) {
		GlobalStorage.getInstance().init(RuntimeEnvironment.getApplication(), true);
		GlobalStorage.getInstance().addValue("WOC_LANGUAGE_MENU_SHOWN", true);
		GlobalStorage.getInstance().addValue(FlurryAnalyticsData._matchesPlayed, "" + matchesPlayed);
		// the tutorial's manager, made now, is the one the game goes on with
		FtueManager.getInstance().setFtueOn(false);
	}

	/** Starts the game and takes the day's reward, which leads to the main menu. */
	public static StartGame startAtMainMenu() throws Exception {
		StartGame game = start();
		toMainMenu(game);
		return game;
	}

	public static StartGame start() throws Exception {
		StartGame game = new StartGame();
		game.start();
		return game;
	}

	public static void toMainMenu(StartGame game) {
		game.step("tap:510,610");
		await(game, () -> WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 2);
		game.run(1500); // the menu's opening animations
	}

	/** Does the step and waits for the canvas state it leads to. */
	public static void stepTo(StartGame game, String step, int state) {
		game.step(step);
		await(game, () -> WorldOfCricketCanvas.getWorldOfCricketCanvasState() == state);
	}

	public static void await(StartGame game, BooleanSupplier condition) {
		for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
			game.run(100);
		}
		assertTrue(condition.getAsBoolean());
	}

	/** The text an ad stand-in's panel shows. */
	public static String text(Dialog dialog) {
		View view = dialog.getWindow().getDecorView();
		while (!(view instanceof TextView)) {
			view = ((ViewGroup) view).getChildAt(((ViewGroup) view).getChildCount() - 1);
		}
		return ((TextView) view).getText().toString();
	}
}
