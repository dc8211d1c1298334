// Stand-in for the Google Play services (GMS) auth entry point; no registry serves the SDK. Holds
// the key of the sign-in client, read by signin/internal/zzc.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInClient;
import com.google.android.gms.common.api.GoogleApiClient;

public final class Auth {

	public static final GoogleApiClient.ClientKey<SignInClient> zzahT = new GoogleApiClient.ClientKey<SignInClient>() {
		@Override
		protected SignInClient build(GoogleApiClient apiClient) {
			return new SignInClient(new GoogleSignInOptions());
		}
	};

	private Auth() {
	}
}
