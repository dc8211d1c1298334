package com.garlevel.worldofcricket;

import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.tour.Match;
import com.garlevel.worldofcricket.wallet.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static com.garlevel.worldofcricket.QuickPlaySteps.canvas;
import static com.garlevel.worldofcricket.QuickPlaySteps.engine;
import static com.garlevel.worldofcricket.QuickPlaySteps.internal;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MatchFlowTest {

	/**
	 * Jobs 20, 19, 15 and 16 through a whole first match: once the tutorial's batting lessons are
	 * done the help guide opens and closes, pause resumes, auto play ends the innings at the break
	 * with the chase target, the second innings is played out the same way after the bowling
	 * lessons, and the result pays a win's reward before Home leads back to the main menu.
	 */
	@Test
	public void helpPauseInningsBreakAndResult() throws Exception {
		QuickPlaySteps play = new QuickPlaySteps();
		play.toWonToss();
		play.toBatsmanChoice();
		play.toFirstBall();
		play.until("perfect window", 20000, () -> internal(16));
		play.tap(1180, 700);
		play.until("dial help", 20000, () -> internal(17));
		play.game.run(1000);
		double angle = Math.toRadians(QuickPlaySteps.field(WorldOfCricketEngine.getInstance().getDial(), "helpAngle"));
		play.tap(175 + (int) (100 * Math.cos(angle)), 600 + (int) (100 * Math.sin(angle)));
		play.until("grounded shot window", 20000, () -> internal(16));
		play.tap(1000, 700);
		play.until("run help", 10000, () -> internal(20));
		play.tap(1180, 700);
		play.until("movement help", 20000, () -> internal(19));
		int step = WorldOfCricketEngine.getInstance().getStrikeBatsman().isLeftHanded() ? 200 : -200;
		play.game.step("drag:640,400," + (640 + step) + ",400");
		play.until("last batting lesson", 10000, () -> QuickPlaySteps.tutorial("ftueBlockX") >= 0);
		play.game.run(1000);
		play.tapTutorial();
		// The tutorial lets pause through from the fourth ball on; a wicket on the way asks for a new batsman.
		play.until("fourth ball", 60000, () -> {
			if (engine(28)) {
				play.tap(1115, 757);
			}
			return FtueManager.getInstance().getBallsThrown() >= 3 && (internal(8) || internal(0));
		});

		play.tapUntil("help guide", 1135, 50, () -> engine(42));
		play.tapUntil("help closed", 1210, 58, () -> engine(26));
		play.tapUntil("pause", 1230, 50, () -> engine(27));
		play.tapUntil("resumed", 640, 302, () -> engine(26));
		autoPlayInnings(play);
		play.until("innings break", 20000, () -> engine(37));
		Match match = WorldOfCricketEngine.getInstance().getCurrentMatch();
		play.until("chase target", 20000, () -> match.getOpponentInning().getTarget() > 0);
		assertEquals(match.getUserInning().getRuns() + 1, match.getOpponentInning().getTarget());

		play.tapUntil("reload", 1115, 757, () -> canvas() == 4);
		play.until("second innings", 60000, () -> engine(29));
		// Objective, bowler choice and over summary, each passed with NEXT.
		play.until("bowling lessons", 30000, () -> {
			if (engine(29) || engine(36) || engine(30)) {
				play.game.run(1000);
				play.tap(1115, 757);
			}
			return internal(12) && QuickPlaySteps.tutorial("ftueBlockX") >= 0;
		});
		for (int lesson = 13; lesson <= 16; lesson++) {
			int current = lesson;
			play.until("bowling lesson " + lesson, 10000, () -> FtueManager.getInstance().getCurrentFtueState() == current
					&& QuickPlaySteps.tutorial("ftueBlockX") >= 0);
			play.game.run(1000);
			if (lesson == 14) {
				play.tap(578, 310);
			} else {
				play.tapTutorial();
			}
		}
		// The pace bar's frame at the tap may make a no-ball, and a wide counts no ball either; pause
		// waits for a ball that counts, so the next is bowled: side, pitch point, pace bar.
		play.until("next ball", 60000, () -> {
			if (match.getCurrentInning().getBallsThrown() < 1) {
				if (internal(12) || internal(14)) {
					play.tap(900, 300);
				} else if (internal(13)) {
					play.tap(640, 330);
				}
			}
			return internal(12) && match.getCurrentInning().getBallsThrown() >= 1;
		});
		int coins = Wallet.getInstance().getTotalCoins();
		autoPlayInnings(play);
		play.until("win or loss", 20000, () -> engine(38));
		play.tapUntil("result", 485, 610, () -> engine(31));
		play.until("match recorded", 20000, () -> match.getMatchStatus() == 2);
		// A win pays its reward (the coins fly in), and so does a tie, which the game counts as won; a loss pays none.
		boolean won = match.getUserInning().getRuns() >= match.getOpponentInning().getRuns();
		assertEquals(won, play.waitFor(20000, () -> Wallet.getInstance().getTotalCoins() > coins));
		play.tapUntil("home", 165, 757, () -> canvas() == 5);
		play.until("main menu", 60000, () -> canvas() == 2);
	}

	/** Pause, Auto Play, Complete inning. */
	private static void autoPlayInnings(QuickPlaySteps play) {
		play.tapUntil("pause", 1230, 50, () -> engine(27));
		play.tapUntil("auto play", 640, 378, () -> engine(39));
		play.tapUntil("simulated", 810, 507, () -> !engine(39));
	}
}
