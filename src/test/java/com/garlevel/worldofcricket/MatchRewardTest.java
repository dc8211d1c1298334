package com.garlevel.worldofcricket;

import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.result.WinLooseMenu;
import com.garlevel.worldofcricket.wallet.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MatchRewardTest {

	/**
	 * The won match's reward screen (reached here from a loaded match as a decided match reaches
	 * it; playing a match out is the quick-play tests' part): the 2x video pays twice the 80 coins
	 * but counts 80 towards the day's 1500, and at 1500 a win offers no reward.
	 */
	@Test
	public void doubledRewardAndDailyCap() throws Exception {
		StartGame game = EconomySteps.mainMenu();
		EconomySteps.matchSettings(game);
		game.step("tap:1115,755");
		EconomySteps.awaitState(game, 10);
		game.step("drag:640,600,640,250");
		EconomySteps.awaitState(game, 11);
		game.run(1000);
		game.step("tap:515,479");
		EconomySteps.await(game, "match loaded", () -> WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3
				&& WorldOfCricketEngine.getWorldOfCricketEngineState() == 28, 120000);

		WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().addRuns(20);
		WorldOfCricketEngine.setWorldOfCricketEngineState(38);
		assertTrue(WinLooseMenu.getInstance().isWon());
		int coins = Wallet.getInstance().getTotalCoins();
		EconomySteps.await(game, "2x reward", () -> {
			if (Wallet.getInstance().getTotalCoins() == coins) {
				EconomySteps.tap(game, MenuHandler.getInstance().getWinLooseMenuContainer(), 7);
			}
			return Wallet.getInstance().getTotalCoins() == coins + 160;
		}, 30000);
		assertEquals(80, GlobalStorage.getInstance().getValue("APPON_DAILY_REWARDS_POINTS"));

		GlobalStorage.getInstance().addValue("APPON_DAILY_REWARDS_POINTS", 1500);
		WorldOfCricketEngine.setWorldOfCricketEngineState(38);
		assertTrue(WinLooseMenu.getInstance().isRewardReachedMaxLimit());
	}
}
