// Stand-in for the Facebook login SDK's access token (the login service can't be had here): the
// token of the local user that the stand-in LoginManager signs in.
package com.facebook;

public final class AccessToken {

	private static AccessToken current;

	private final String token;
	private final String userId;
	private final long expires;

	public AccessToken(String token, String userId, long expires) {
		this.token = token;
		this.userId = userId;
		this.expires = expires;
	}

	/** null when nobody is logged in. */
	public static AccessToken getCurrentAccessToken() {
		return current;
	}

	public static void setCurrentAccessToken(AccessToken token) {
		current = token;
	}

	public String getToken() {
		return token;
	}

	public String getUserId() {
		return userId;
	}

	public boolean isExpired() {
		return System.currentTimeMillis() >= expires;
	}
}
