package com.garlevel.worldofcricket;

import android.app.Dialog;

import com.garlevel.miniframework.Util;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/**
 * Test helper (not a test): a player who has finished the tutorial starts the game and plays the
 * first open match of a world-cup challenge to its result, with taps.
 */
class ChallengeRun {

	final StartGame game = new StartGame();

	static int canvas() {
		return WorldOfCricketCanvas.getWorldOfCricketCanvasState();
	}

	static int engine() {
		return WorldOfCricketEngine.getWorldOfCricketEngineState();
	}

	/** Runs the game until the condition holds, tapping at x,y (when given) between checks. */
	void until(BooleanSupplier done, int x, int y) {
		long end = System.currentTimeMillis() + 90000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out: canvas " + canvas() + " engine " + engine(), System.currentTimeMillis() < end);
			if (x >= 0) {
				game.step("tap:" + x + "," + y);
			}
			game.run(200);
			// A device gives the game's window the focus back when an ad's panel closes.
			Dialog ad = ShadowDialog.getLatestDialog();
			if (ad == null || !ad.isShowing()) {
				game.activity.onWindowFocusChanged(true);
			}
		}
	}

	/** The tutorial's saved record (FtueManager's layout): on, state 20, one match, both trained, 30 balls. */
	void start() throws Exception {
		ByteArrayOutputStream record = new ByteArrayOutputStream();
		Util.writeBoolean(record, true);
		Util.writeSignedInt(record, 20, 4);
		Util.writeInt(record, 1, 4);
		Util.writeBoolean(record, true);
		Util.writeBoolean(record, true);
		Util.writeBoolean(record, false);
		Util.writeInt(record, 30, 4);
		Util.writeBoolean(record, true);
		Util.writeBoolean(record, true);
		Util.writeBoolean(record, false);
		try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getDir("rms", 0), "apppon_ftue_cricket"))) {
			out.write(record.toByteArray());
		}
		game.start();
		// the day's reward (CLAIM), then the first launch's language menu (English)
		until(() -> canvas() != 22, 510, 610);
		until(() -> canvas() == 1, -1, 0);
		until(() -> canvas() == 2, 410, 345);
	}

	/** Challenges tile, the centre cup's SELECT, the first match's PLAY; ends in play before the first ball. */
	void toMatch() {
		until(() -> canvas() == 13, 200, 510);
		until(() -> canvas() == 14, 640, 611);
		until(() -> canvas() == 4, 295, 610);
		// objective, striker, non-striker and the first over's bowler: NEXT
		until(() -> {
			if (canvas() == 3 && engine() >= 28 && engine() <= 30) {
				game.step("tap:1115,755");
			}
			return canvas() == 3 && engine() == 26 && WorldOfCricketEngine.getInstance().getInternalState() == 0;
		}, -1, 0);
	}

	/** From play: the innings' balls run out with the target made; the reward is claimed on the way to the result menu. */
	void toResult() {
		WorldOfCricketEngine engine = WorldOfCricketEngine.getInstance();
		engine.getCurrentMatch().getUserInning().addRuns(engine.getCurrentMatch().getUserInning().getTarget());
		engine.setAllOverCompleted(true);
		engine.afterBallThrown(false);
		until(() -> engine() == 31, 485, 610);
	}
}
