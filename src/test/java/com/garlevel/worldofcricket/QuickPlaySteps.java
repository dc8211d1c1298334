package com.garlevel.worldofcricket;

import android.app.Dialog;

import com.garlevel.worldofcricket.ftue.FtueManager;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/**
 * Test helper: drives a fresh game by taps from the start into a quick-play match. It also does two
 * things a device does that the host driver StartGame does not: the game's window gets the focus
 * back when an ad's dialog closes (the game loop restarts on it), and a looping track plays on
 * without piling up player events (the driver's two-second tracks would loop thousands of times).
 */
class QuickPlaySteps {

	final StartGame game = new StartGame();

	QuickPlaySteps() throws Exception {
		game.start();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
	}

	static int canvas() {
		return WorldOfCricketCanvas.getWorldOfCricketCanvasState();
	}

	static boolean engine(int state) {
		return canvas() == 3 && WorldOfCricketEngine.getWorldOfCricketEngineState() == state;
	}

	static boolean internal(int state) {
		return engine(26) && WorldOfCricketEngine.getInstance().getInternalState() == state;
	}

	void tap(int x, int y) {
		game.step("tap:" + x + "," + y);
	}

	/** Runs the game until the condition holds; fails after the time is up. */
	void until(String what, long ms, BooleanSupplier condition) {
		assertTrue(what + ", canvas " + canvas(), waitFor(ms, condition));
	}

	boolean waitFor(long ms, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog == null || !dialog.isShowing()) {
				game.activity.onWindowFocusChanged(true);
			}
			game.run(100);
		}
		return condition.getAsBoolean();
	}

	/** Taps until the condition holds (a menu may still be animating in and let the first taps pass). */
	void tapUntil(String what, int x, int y, BooleanSupplier condition) {
		for (int i = 0; i < 10 && !condition.getAsBoolean(); i++) {
			tap(x, y);
			waitFor(2500, condition);
		}
		until(what, 0, condition);
	}

	/** Taps the middle of the tutorial's open area. */
	void tapTutorial() {
		tap(tutorial("ftueBlockX") + tutorial("ftueBlockWidth") / 2, tutorial("ftueBlockY") + tutorial("ftueBlockHeight") / 2);
	}

	static int tutorial(String field) {
		return field(FtueManager.getInstance(), field);
	}

	/** An int field the game keeps to its own package. */
	static int field(Object owner, String name) {
		try {
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.getInt(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Daily reward, language, Quick Play, teams, settings (the tutorial lets only NEXT through), toss won. */
	void toWonToss() {
		tap(510, 610);
		until("language menu", 20000, () -> canvas() == 1);
		tapUntil("main menu", 410, 345, () -> canvas() == 2);
		tapUntil("team selection", 285, 317, () -> canvas() == 9);
		tapUntil("match settings", 1115, 755, () -> canvas() == 6);
		tapUntil("toss", 1115, 755, () -> canvas() == 10);
		game.step("drag:640,600,640,250");
		until("toss won", 10000, () -> canvas() == 11);
	}

	/** On from the won toss: bat, load, versus, to the striker's choice. */
	void toBatsmanChoice() {
		game.run(1000);
		tap(515, 479);
		until("batsman choice", 60000, () -> engine(28));
	}

	/** On from the batsman choice: default batsmen, over summary, the tutorial's welcome and aim help. */
	void toFirstBall() {
		tapUntil("over summary", 1115, 757, () -> engine(30));
		tapUntil("tutorial welcome", 1115, 757, () -> internal(18));
		until("tutorial welcome", 10000, () -> tutorial("ftueBlockX") >= 0);
		game.run(1000);
		tapTutorial();
		until("direction help", 5000, () -> FtueManager.getInstance().getCurrentFtueState() == 7);
		game.run(1000);
		tapTutorial();
	}
}
