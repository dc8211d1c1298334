package com.garlevel.worldofcricket;

import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.TeamInningStatus;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.outmenu.BatsmanOutPopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RevivePlayerTest {

	/**
	 * The batsman leaves every ball until one gets him out; the dismissal popup's revive button
	 * plays the video, after which the wicket is undone and the same batsman faces the next ball.
	 */
	@Test
	public void videoRevivesTheDismissedBatsman() throws Exception {
		Play play = new Play().tutorialDone();
		play.tossWon(640);
		play.bat();
		TeamInningStatus inning = WorldOfCricketEngine.getInstance().getCurrentInning();
		// However slow the machine, the loop follows the game: it ends on the first wicket, or
		// fails after twenty overs without one.
		while (Play.engine() != 34 && inning.getWickets() == 0) {
			assertTrue("no wicket in " + inning.getBallsThrown() + " balls", inning.getBallsThrown() < 120);
			play.run(500);
			if (Play.engine() != 26 && Play.engine() != 34) {
				play.game.step("tap:" + Play.NEXT_X + "," + Play.NEXT_Y);
			}
		}
		play.until("dismissal popup", () -> Play.engine() == 34);
		assertEquals(1, inning.getWickets());
		PlayingPlayer out = BatsmanOutPopupMenu.getInstance().getPlayer();
		EconomySteps.tap(play.game, MenuHandler.getInstance().getBatsmanOutPopupMenuContainer(), 20);
		play.until("revived", () -> inning.getWickets() == 0);
		assertEquals(26, Play.engine());
		assertSame(out, WorldOfCricketEngine.getInstance().getStrikeBatsman());
	}
}
