/*
 * Plays a challenge match to its result with ChallengeRun and moves on until the next match id is
 * set and the engine reaches state 29. It then taps until an activity is started for a result, and
 * checks the achievement list that activity's intent carries.
 */
package com.garlevel.worldofcricket;

import android.content.Intent;

import com.garlevel.worldofcricket.ui.challengemode.ChallengesDeseigner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayGamesAchievementsTest {

	/** The player signed in at the first launch; a win unlocks Play Games' first achievement, which the achievements box lists. */
	@Test
	public void aWinIsUnlockedOnPlayGamesAndListed() throws Exception {
		ChallengeRun run = new ChallengeRun();
		run.start();
		run.toMatch();
		run.toResult();
		run.until(() -> ChallengesDeseigner.currentPlayingWorldCupMatchId == 1, 1115, 755);
		run.until(() -> ChallengeRun.canvas() == 3 && ChallengeRun.engine() == 29, -1, 0);
		// A one-element array lets the lambda keep the intent it pulls.
		// getNextStartedActivityForResult hands each started activity out once, so calling it
		// again after the wait would miss it.
		ShadowActivity.IntentForResult[] shown = new ShadowActivity.IntentForResult[1];
		run.until(() -> (shown[0] = shadowOf(run.game.activity).getNextStartedActivityForResult()) != null, 465, 570);
		Intent intent = shown[0].intent;
		// The unlocked ids travel in the intent's "unlocked" string array extra.
		assertTrue(Arrays.asList(intent.getStringArrayExtra("unlocked")).contains("YOUR_ACHIEVEMENT_ID_0"));
	}
}
