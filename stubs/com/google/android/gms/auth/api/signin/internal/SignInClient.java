// Stand-in for the Google Play services (GMS) sign-in client that GoogleApiClient.zza(Auth.zzahT)
// returns to signin/internal/zzc; no registry serves the SDK.
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInClient {

	private final GoogleSignInOptions options;

	public SignInClient(GoogleSignInOptions options) {
		this.options = options;
	}

	public GoogleSignInOptions zzqU() {
		return options;
	}
}
