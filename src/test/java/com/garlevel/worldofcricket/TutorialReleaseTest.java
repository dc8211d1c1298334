package com.garlevel.worldofcricket;

import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TutorialReleaseTest {

	/**
	 * The tutorial's accepted step (NEXT in team selection) ends its press: the very next tap, on
	 * HARD in match settings, takes effect.
	 */
	@Test
	public void tapAfterAcceptedStepTakesEffect() throws Exception {
		Play play = new Play();
		play.tapUntil(285, 317, () -> Play.canvas() == 9);
		play.tapUntil(Play.NEXT_X, Play.NEXT_Y, () -> Play.canvas() == 6);
		EconomySteps.tap(play.game, MenuHandler.getInstance().getMatchSettingMenuContainer(), 24);
		play.until("HARD chosen", () -> MatchSettingMenu.getQuickPlayMatchSettingInformation().getDifficultylevel() == 2);
	}
}
