package com.garlevel.worldofcricket;

import com.facebook.AccessToken;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TabControl;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.result.Challenges_ResultMenu;
import com.garlevel.worldofcricket.ui.result.FriendsAndGloble;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FacebookFriendsBoardTest {

	/**
	 * The friends tab's sign entry logs in with Facebook; the activity's callback links the torranix
	 * profile to the Facebook id and fetches the friends' board, which the tab then lists.
	 */
	@Test
	public void facebookLoginListsTheFriendsBoard() throws Exception {
		ChallengeRun run = new ChallengeRun();
		run.start();
		run.toMatch();
		run.toResult();
		// the score's own fetches end with the global board, before the login starts its own
		run.until(() -> Challenges_ResultMenu.GloblesArrayList.size() == 1, -1, 0);
		ScrollableContainer menu = MenuHandler.getInstance().getChalleage_resultMenuContainer();
		TabControl tabs = (TabControl) Util.findControl(menu, 91);
		run.until(() -> tabs.getSelectedIndex() == 0, 893, 205);
		run.until(() -> AccessToken.getCurrentAccessToken() != null, 1000, 285);
		ScrollableContainer friends = (ScrollableContainer) Util.findControl(menu, 93);
		run.until(() -> friends.getSize() == 1 && friends.getChild(0) instanceof FriendsAndGloble, -1, 0);

		String fbid = AccessToken.getCurrentAccessToken().getUserId();
		try (InputStream in = new URL(String.format(System.getProperty("torranix.api"), "app") + "profile/fb/" + fbid).openStream()) {
			JSONObject profile = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			assertEquals(fbid, profile.getJSONObject("attribs").getString("fbid"));
		}
	}
}
