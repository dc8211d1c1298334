// Stand-in for the Facebook login SDK's LoginManager (the login service can't be had here): logs a
// local user in with a fresh token, valid for 60 days, and answers the registered callback on the
// main thread; no network.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;

import java.util.Collection;
import java.util.UUID;

public final class LoginManager {

	private static final long TOKEN_LIFETIME = 60L * 24 * 3600 * 1000;
	private static LoginManager instance;
	private FacebookCallback<LoginResult> callback;

	public static synchronized LoginManager getInstance() {
		if (instance == null) {
			instance = new LoginManager();
		}
		return instance;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
		this.callback = callback;
	}

	public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
		String userId = UUID.randomUUID().toString();
		final AccessToken token = new AccessToken(UUID.randomUUID().toString(), userId,
				System.currentTimeMillis() + TOKEN_LIFETIME);
		AccessToken.setCurrentAccessToken(token);
		Profile.setCurrentProfile(new Profile("Player", userId.substring(0, 4)));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (callback != null) {
					callback.onSuccess(new LoginResult(token));
				}
			}
		});
	}

	public void logOut() {
		AccessToken.setCurrentAccessToken(null);
		Profile.setCurrentProfile(null);
	}
}
