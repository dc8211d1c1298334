package com.garlevel.worldofcricket;

import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.TeamInningStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.stream.IntStream;

import static com.garlevel.worldofcricket.QuickPlaySteps.field;
import static com.garlevel.worldofcricket.QuickPlaySteps.internal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BattingTest {

	/**
	 * Jobs 9, 23 and 10 on the first balls of the first match: a lofted shot timed in the perfect
	 * window scores, the crowd track plays and the commentary speaks; the shot direction is aimed
	 * on the dial, a grounded shot is played and RUN takes the batsmen between the wickets.
	 */
	@Test
	public void timedShotsScoreAndRunAddsRuns() throws Exception {
		QuickPlaySteps play = new QuickPlaySteps();
		play.toWonToss();
		play.toBatsmanChoice();
		play.toFirstBall();
		TeamInningStatus inning = WorldOfCricketEngine.getInstance().getCurrentInning();

		play.until("perfect window", 20000, () -> internal(16));
		play.tap(1180, 700);
		play.until("lofted shot scores", 10000, () -> inning.getRuns() > 0);
		assertTrue(SoundManager.getInstance().isPlaying(1));
		play.until("commentary", 10000, () -> IntStream.rangeClosed(19, 33).anyMatch(SoundManager.getInstance()::isPlaying));

		play.until("dial help", 20000, () -> internal(17));
		play.game.run(1000);
		double angle = Math.toRadians(field(WorldOfCricketEngine.getInstance().getDial(), "helpAngle"));
		play.tap(175 + (int) (100 * Math.cos(angle)), 600 + (int) (100 * Math.sin(angle)));
		play.until("grounded shot window", 20000, () -> internal(16));
		assertEquals(angle, Math.toRadians(WorldOfCricketEngine.getInstance().getDial().getAngle()), 0.2);
		play.tap(1000, 700);
		play.until("run help", 10000, () -> internal(20));
		int runs = inning.getRuns();
		play.tap(1180, 700);
		play.until("the batsmen run", 10000, () -> inning.getRuns() > runs);
	}
}
