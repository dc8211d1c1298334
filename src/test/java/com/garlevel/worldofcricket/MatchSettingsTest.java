/*
 * Drives the game from the main menu into match settings, taps three of its options and then NEXT,
 * and checks the values the game keeps in Constants once the toss state is reached. It runs under
 * Robolectric on a 1280×800 landscape screen with the game's surface view shadowed.
 */
package com.garlevel.worldofcricket;

import com.garlevel.worldofcricket.ui.MenuHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MatchSettingsTest {

	/** Match settings: 5 overs, HARD and a 2-match series are what NEXT hands to the toss. */
	@Test
	public void chosenSettingsReachTheMatch() throws Exception {
		StartGame game = EconomySteps.mainMenu();
		EconomySteps.matchSettings(game);

		EconomySteps.tap(game, MenuHandler.getInstance().getMatchSettingMenuContainer(), 14);
		EconomySteps.tap(game, MenuHandler.getInstance().getMatchSettingMenuContainer(), 24);
		EconomySteps.tap(game, MenuHandler.getInstance().getMatchSettingMenuContainer(), 32);
		// NEXT sits here, as Play's NEXT_X and NEXT_Y show. State 10 is the toss, the same state
		// Play.tossWon reaches from match settings.
		game.step("tap:1115,755");
		EconomySteps.awaitState(game, 10);
		// Five overs of six balls each give 30.
		assertEquals(30, Constants.TOTAL_BALLS);
		assertEquals(2, Constants.CURRENT_MATCH_DIFFICULTY);
		assertEquals(2, Constants.CURRENT_MATCH_COUNT);
	}
}
