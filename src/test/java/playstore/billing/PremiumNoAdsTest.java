package playstore.billing;

import com.garlevel.adssdk.AppOnAds;
import com.garlevel.worldofcricket.ReturningPlayer;
import com.garlevel.worldofcricket.StartGame;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PremiumNoAdsTest {

	/** A player who bought "no ads" (store set to paid) gets no interstitial on the main menu, where others get one. */
	@Test
	public void premiumPlayerGetsNoInterstitial() throws Exception {
		// Set before the game starts, so the purchase below is answered as paid.
		InAppStore.paidForTests = true;
		ReturningPlayer.seed(2);
		StartGame game = ReturningPlayer.start();
		WorldOfCricketActivity.getInstance().doPurchase(5);
		// The test waits for the flag before going to the menu, so the menu runs only after the
		// purchase has taken effect.
		ReturningPlayer.await(game, () -> CricketGameActivity.premiumVesion);
		ReturningPlayer.toMainMenu(game);
		assertEquals(2, WorldOfCricketCanvas.getWorldOfCricketCanvasState());
		assertEquals(0, AppOnAds.soFarAdsShown);
	}
}
