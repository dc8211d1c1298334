package com.garlevel.worldofcricket;

import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.wallet.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoinsKeptTest {

	/** The coins a player had when the game last closed are there at the next launch (1000 are stored as 200), to the coin. */
	@Test
	public void balanceOfTheLastLaunchIsKept() throws Exception {
		ReturningPlayer.seed(1);
		GlobalStorage.getInstance().addValue(Wallet.APPOON_COINS, 200);
		ReturningPlayer.start();
		assertEquals(1000, Wallet.getInstance().getTotalCoins());

		// a balance that is no multiple of five (an upgrade's price) is kept whole too
		Wallet.getInstance().deductCoins(547);
		Wallet.getInstance().loadRMS();
		assertEquals(453, Wallet.getInstance().getTotalCoins());
	}
}
