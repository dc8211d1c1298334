package com.garlevel.worldofcricket;

import com.garlevel.worldofcricket.ui.tournamentWin.TournamentWinLooseMenu;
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
public class TournamentRewardTest {

	/** The cup of a won Asia Cup T20 opens on the trophy screen; its CLAIM adds 500 coins and leads back to the hub. */
	@Test
	public void claimAddsFiveHundredCoins() throws Exception {
		TournamentSteps steps = new TournamentSteps();
		TournamentSteps.saveAsiaCupT20(true);
		int coins = Wallet.getInstance().getTotalCoins();
		steps.openCup(TournamentSteps.ASIA_CUP_T20);
		steps.until("trophy screen", 5000, () -> TournamentSteps.canvas() == 25);
		assertTrue(TournamentWinLooseMenu.getInstance().isWon());
		steps.game.run(4000); // the title, trophy and reward come in
		steps.tap(480, 692);
		steps.until("hub", 20000, () -> TournamentSteps.canvas() == 15);
		assertEquals(coins + 500, Wallet.getInstance().getTotalCoins());
	}
}
