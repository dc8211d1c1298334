package com.garlevel.worldofcricket;

import android.app.Dialog;

import com.garlevel.worldofcricket.accessories.CompressionUtils;
import com.garlevel.worldofcricket.tour.MatchSchedule;
import com.garlevel.worldofcricket.tour.Tournament;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/**
 * Test helper: a returning player's game (ReturningPlayer) driven by taps through the tournaments.
 * Like a device, it gives the game's window the focus back once an ad's dialog has closed (the
 * game loop starts again on it), which the host driver StartGame does not do, and lets tracks play
 * long so that looping ones do not pile up player events.
 */
class TournamentSteps {

	static final int ASIA_CUP_T20 = 4, INDIA = 0, BANGLADESH = 3;

	final StartGame game;

	TournamentSteps() throws Exception {
		this(0);
	}

	TournamentSteps(int matchesPlayed) throws Exception {
		ReturningPlayer.seed(matchesPlayed);
		game = ReturningPlayer.startAtMainMenu();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
	}

	static int canvas() {
		return WorldOfCricketCanvas.getWorldOfCricketCanvasState();
	}

	static boolean engine(int state) {
		return canvas() == 3 && WorldOfCricketEngine.getWorldOfCricketEngineState() == state;
	}

	void tap(int x, int y) {
		game.step("tap:" + x + "," + y);
	}

	/** Runs the game until the condition holds; fails after the time is up. */
	void until(String what, long ms, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog == null || !dialog.isShowing()) {
				game.activity.onWindowFocusChanged(true);
			}
			game.run(100);
		}
		assertTrue(what + ", canvas " + canvas() + " engine " + WorldOfCricketEngine.getWorldOfCricketEngineState(), condition.getAsBoolean());
	}

	/** Taps until the condition holds: a menu still coming in takes no tap. */
	void tapUntil(String what, int x, int y, BooleanSupplier condition) {
		until(what, 30000, () -> {
			if (!condition.getAsBoolean()) {
				tap(x, y);
			}
			return condition.getAsBoolean();
		});
	}

	/** Main menu's Tournaments tile, then the cup's PLAY: World Cup (0) is first in the list, the Asia Cup T20 last. */
	void openCup(int cup) {
		tap(995, 317);
		until("cup list", 5000, () -> canvas() == 18);
		game.run(1000);
		if (cup == ASIA_CUP_T20) {
			game.step("drag:1000,450,300,450");
			tap(985, 611);
		} else {
			tap(295, 611);
		}
		until("cup opened", 5000, () -> canvas() != 18);
		game.run(1000);
	}

	/**
	 * From the hub: the first innings (toInningsBreak), the second by the pause menu's auto play,
	 * then the result (claim or next match) and its NEXT, back through the menu loading.
	 */
	void playMatch() {
		toInningsBreak();
		game.run(1000);
		tap(1115, 757);
		until("objective", 90000, () -> engine(29));
		game.run(1000);
		tap(1115, 755);
		until("bowler choice", 10000, () -> engine(36));
		game.run(1000);
		tap(1115, 757);
		autoPlay();
		until("match over", 20000, () -> engine(38));
		until("result", 30000, () -> {
			if (engine(31)) {
				return true;
			}
			tap(765, 495); // a lost knockout's "Next match"
			tap(485, 610); // a won match's claim
			return engine(31);
		});
		game.run(2000);
		tap(1115, 757);
		until("back from the match", 90000, () -> canvas() == 15 || canvas() == 25);
	}

	/** From the hub: PLAY, toss (won), bat, default batsmen, the first innings by auto play. */
	void toInningsBreak() {
		tap(1150, 645);
		until("toss", 5000, () -> canvas() == 10);
		game.step("drag:580,600,580,250");
		until("toss won", 10000, () -> canvas() == 11);
		game.run(1000);
		tap(515, 479);
		until("striker choice", 90000, () -> engine(28));
		tap(1115, 757);
		game.run(1000);
		tap(1115, 757);
		autoPlay();
		until("innings break", 20000, () -> engine(37));
	}

	/** Over summary's NEXT, then the pause menu's AUTO PLAY, "complete inning". */
	private void autoPlay() {
		until("over summary", 10000, () -> engine(30));
		game.run(1000);
		tap(1115, 755);
		until("live play", 10000, () -> engine(26));
		game.run(1500);
		tapUntil("pause", 1230, 50, () -> engine(27));
		game.run(1500);
		tapUntil("auto play", 640, 378, () -> engine(39));
		game.run(1500);
		tap(810, 507);
	}

	/**
	 * Saves, in the game's own record, the Asia Cup T20 of India with every pool match played,
	 * so that the final India v Bangladesh (the top two of equal tables) is due; and played too,
	 * won by India, when finalWon.
	 */
	static void saveAsiaCupT20(boolean finalWon) throws Exception {
		Tournament cup = TournamentDiseigner.getTournament(ASIA_CUP_T20);
		cup.setUserCountryId(INDIA);
		for (MatchSchedule match : cup.getMatch_Sedule()) {
			match.setWonTeamID(match.getUserTeamId());
		}
		Constants.CURRENT_TOURNAMENT_STATE = ASIA_CUP_T20;
		TournamentDiseigner.resetTournament(ASIA_CUP_T20);
		if (finalWon) {
			cup.getMatchofIndex(10).setWonTeamID(INDIA);
		}
		com.garlevel.worldofcricket.accessories.Util.updateRecord(TournamentDiseigner.RMS_TOUNAMENTS,
				CompressionUtils.compress(TournamentDiseigner.serialize()));
	}

	/** A field the game keeps to its own class. */
	static Object field(Object owner, String name) {
		try {
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
