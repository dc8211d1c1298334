// Stand-in for the Facebook login SDK's LoginManager (the login service can't be had here): logs a
// local user in with a fresh token, valid for 60 days; no network.
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;

import java.util.Collection;
import java.util.UUID;

public final class LoginManager {

	private static final long TOKEN_LIFETIME = 60L * 24 * 3600 * 1000;
	private static LoginManager instance;

	public static synchronized LoginManager getInstance() {
		if (instance == null) {
			instance = new LoginManager();
		}
		return instance;
	}

	public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
		AccessToken.setCurrentAccessToken(new AccessToken(UUID.randomUUID().toString(),
				System.currentTimeMillis() + TOKEN_LIFETIME));
	}

	public void logOut() {
		AccessToken.setCurrentAccessToken(null);
	}
}
