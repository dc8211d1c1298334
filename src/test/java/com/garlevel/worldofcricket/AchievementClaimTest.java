/*
 * Plays one challenge match to its result with ChallengeRun, follows the game on to the next
 * match, then swipes the coin until achievement 0 is claimed. The wallet must then hold exactly
 * its balance from before the swipe plus that achievement's reward.
 */
package com.garlevel.worldofcricket;

import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.ui.challengemode.ChallengesDeseigner;
import com.garlevel.worldofcricket.wallet.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AchievementClaimTest {

	/** The first win's achievement waits on the next objective screen; swiping its coin claims it. */
	@Test
	public void swipingTheCoinClaimsTheFirstWinReward() throws Exception {
		ChallengeRun run = new ChallengeRun();
		run.start();
		run.toMatch();
		run.toResult();
		// Tapping 1115,755 until the current match id reaches 1, then waiting without taps for
		// canvas 3 and engine 29, takes the game onto the next match's objective screen.
		run.until(() -> ChallengesDeseigner.currentPlayingWorldCupMatchId == 1, 1115, 755);
		run.until(() -> ChallengeRun.canvas() == 3 && ChallengeRun.engine() == 29, -1, 0);
		assertTrue(WorldOfCricketAchievement.isAvailabelforClaim(0));
		// The target balance is fixed before any swipe, so a reward paid twice or not at all
		// leaves the last wait unmet, and ChallengeRun.until fails it after 90 seconds.
		int coins = Wallet.getInstance().getTotalCoins() + WorldOfCricketAchievement.getReward(0);
		run.until(() -> {
			// The drag is sent again on every pass of the loop until isClaimed(0) turns true, so
			// the test does not depend on how many swipes the claim takes.
			run.game.step("drag:260,340,700,340");
			return WorldOfCricketAchievement.isClaimed(0);
		}, -1, 0);
		run.until(() -> Wallet.getInstance().getTotalCoins() == coins, -1, 0);
	}
}
