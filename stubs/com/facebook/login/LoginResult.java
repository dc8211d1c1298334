// Stand-in for the Facebook login SDK's LoginResult (the login service can't be had here).
package com.facebook.login;

import com.facebook.AccessToken;

public final class LoginResult {

	private final AccessToken accessToken;

	public LoginResult(AccessToken accessToken) {
		this.accessToken = accessToken;
	}

	public AccessToken getAccessToken() {
		return accessToken;
	}
}
