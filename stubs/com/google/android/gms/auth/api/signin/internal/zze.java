// Stand-in for the Google Play services (GMS) sign-in calls that signin/internal/zzc makes; no
// registry serves the SDK. Signing in silently succeeds while the client has the local player
// connected; revoking forgets the local player and disconnects.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

final class zze {

	static final int SUCCESS = 0;
	static final int SIGN_IN_REQUIRED = 4;

	private zze() {
	}

	static OptionalPendingResult<GoogleSignInResult> zza(GoogleApiClient apiClient, Context context,
			GoogleSignInOptions options) {
		Status status = new Status(apiClient.isConnected() ? SUCCESS : SIGN_IN_REQUIRED);
		return new OptionalPendingResult<GoogleSignInResult>(new GoogleSignInResult(status));
	}

	static PendingResult<Status> zzb(GoogleApiClient apiClient, Context context) {
		context.getSharedPreferences(GoogleApiClient.PREFS, Context.MODE_PRIVATE).edit()
				.remove(GoogleApiClient.KEY_PLAYER_ID).apply();
		apiClient.disconnect();
		return new PendingResult<Status>(new Status(SUCCESS));
	}
}
