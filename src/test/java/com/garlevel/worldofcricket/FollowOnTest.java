package com.garlevel.worldofcricket;

import com.garlevel.worldofcricket.tour.Match;
import com.garlevel.worldofcricket.ui.tossmenu.FollowOnConfirmationMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FollowOnTest {

	/**
	 * The user declares a first innings of 500; the opponent's innings, auto played until all out,
	 * ends more than the follow-on margin (50 at 15 overs a day) behind, so NEXT asks whether to
	 * give the follow-on. YES makes the side that batted second bat the third innings too.
	 */
	@Test
	public void givingTheFollowOnSendsTheOpponentBackIn() throws Exception {
		Play play = new Play().tutorialDone();
		play.tossWon(640);
		play.bat();
		Match match = WorldOfCricketEngine.getInstance().getCurrentMatch();
		// the runs are set as ChallengeRun sets a chase's; DECLARE then ends the innings
		match.getCurrentInning().addRuns(500);
		play.tapUntil(1230, 50, () -> Play.engine() == 27);
		play.tapUntil(640, 530, () -> Play.engine() == 43);
		play.tapUntil(515, 479, () -> Play.engine() == 31);
		play.tapUntil(Play.NEXT_X, Play.NEXT_Y, () -> Play.canvas() == 4);
		play.until("second innings", () -> Play.engine() == 36);
		// the opponent's innings: a bowler, then pause, AUTO PLAY, COMPLETE INNING
		play.tapUntil(Play.NEXT_X, Play.NEXT_Y, () -> Play.engine() == 26);
		play.tapUntil(1230, 50, () -> Play.engine() == 27);
		play.tapUntil(640, 378, () -> Play.engine() == 39);
		play.tapUntil(810, 507, () -> match.getInningWithId(2).getWickets() == 10);
		play.until("innings over", () -> Play.engine() == 31);
		play.tapUntil(Play.NEXT_X, Play.NEXT_Y, () -> Play.engine() == 43);
		assertEquals(0, FollowOnConfirmationMenu.getInstance().getInternalMode());
		play.tapUntil(515, 479, () -> Play.canvas() == 4);
		play.until("third innings", () -> Play.canvas() == 3);
		assertEquals(3, match.getInningId());
		assertEquals("third innings' batting team", match.getInningWithId(2).getBattingTeamId(), match.getCurrentInning().getBattingTeamId());
		assertEquals(36, Play.engine());
	}
}
