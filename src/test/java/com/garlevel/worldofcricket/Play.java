package com.garlevel.worldofcricket;

import android.app.Dialog;

import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.ftue.FtueManager;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;

/**
 * Shared steps of the job tests: starts the game with the host driver, takes it to the main
 * menu, and taps until the game reaches a state. The window gets the focus back whenever no ad
 * panel is up, as a device's window does after an ad closes (an ad stops the game loop until
 * then).
 */
final class Play {

	static final int NEXT_X = 1115, NEXT_Y = 756;

	final StartGame game = new StartGame();

	/** Starts the game and passes the daily reward and the first-launch language menu. */
	Play() throws Exception {
		game.start();
		// Every track the game starts from now on plays for ten minutes, so the media player's
		// looping doesn't pile up messages in a test's lifetime.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		if (canvas() == 22) {
			tapUntil(510, 610, () -> canvas() == 1);
		}
		tapUntil(410, 345, () -> canvas() == 2);
	}

	/** Loads the tutorial record of a player who has played it through. */
	Play tutorialDone() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Util.writeBoolean(out, false);
		Util.writeSignedInt(out, 19, 4);
		Util.writeInt(out, 1, 4);
		Util.writeBoolean(out, true);
		Util.writeBoolean(out, true);
		Util.writeBoolean(out, false);
		Util.writeInt(out, 30, 4);
		Util.writeBoolean(out, false);
		Util.writeBoolean(out, true);
		Util.writeBoolean(out, false);
		FtueManager.getInstance().deserialize(new ByteArrayInputStream(out.toByteArray()));
		return this;
	}

	static int canvas() {
		return WorldOfCricketCanvas.getWorldOfCricketCanvasState();
	}

	static int engine() {
		return canvas() == 3 ? WorldOfCricketEngine.getWorldOfCricketEngineState() : -1;
	}

	static int internal() {
		return WorldOfCricketEngine.getInstance().getInternalState();
	}

	void run(long ms) {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			game.run(100);
			Dialog ad = ShadowDialog.getLatestDialog();
			if (ad == null || !ad.isShowing()) {
				game.activity.onWindowFocusChanged(true);
			}
		}
	}

	/** Runs the game until the condition holds; fails after a minute. */
	void until(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 60000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("no " + what + ": canvas " + canvas() + ", engine " + engine() + ", internal " + internal());
			}
			run(100);
		}
	}

	/** Taps, and taps again while the game, busy with an animation, hasn't reached the state. */
	void tapUntil(int x, int y, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 60000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("tap " + x + "," + y + " led nowhere: canvas " + canvas() + ", engine " + engine());
			}
			game.step("tap:" + x + "," + y);
			long wait = System.currentTimeMillis() + 2000;
			while (!condition.getAsBoolean() && System.currentTimeMillis() < wait) {
				run(100);
			}
		}
	}

	/** From the main menu through team selection, match settings and the toss, which the first tosses always win. */
	void tossWon(int tileX) {
		tapUntil(tileX, 317, () -> canvas() == 9);
		tapUntil(NEXT_X, NEXT_Y, () -> canvas() == 6);
		tapUntil(NEXT_X, NEXT_Y, () -> canvas() == 10);
		run(1000);
		while (canvas() == 10) {
			game.step("drag:640,600,640,250");
			run(3000);
		}
	}

	/** After the toss was won: bat, pick striker and non-striker, and leave the over summary. */
	void bat() {
		tapUntil(515, 479, () -> canvas() != 11);
		until("player selection", () -> engine() == 28);
		tapUntil(NEXT_X, NEXT_Y, () -> engine() == 30);
		tapUntil(NEXT_X, NEXT_Y, () -> engine() == 26);
	}
}
