// Stand-in for the Google Play services (GMS) sign-in result; no registry serves the SDK.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Status;

public final class GoogleSignInResult {

	private final Status status;

	public GoogleSignInResult(Status status) {
		this.status = status;
	}
}
