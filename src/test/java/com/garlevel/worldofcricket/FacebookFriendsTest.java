package com.garlevel.worldofcricket;

import com.facebook.AccessToken;
import com.garlevel.worldofcricket.ui.result.Challenges_ResultMenu;
import com.torranix.backend.ConstantsTorranix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FacebookFriendsTest {

	/** The friends tab's sign entry logs in with Facebook; the profile is linked and the friends' board is fetched. */
	@Test
	public void facebookLoginFillsTheFriendsLeaderboard() throws Exception {
		ChallengeRun run = new ChallengeRun();
		run.start();
		run.toMatch();
		run.toResult();
		run.until(() -> {
			run.game.step("tap:893,205");
			run.game.step("tap:1000,285");
			return AccessToken.getCurrentAccessToken() != null;
		}, -1, 0);
		run.until(() -> ConstantsTorranix.USER_PROFILE.getUserLoginMode().equals("fb")
				&& Challenges_ResultMenu.friendsArrayList.size() == 1, -1, 0);
	}
}
