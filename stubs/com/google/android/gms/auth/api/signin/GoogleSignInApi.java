// Stand-in for the Google Play services (GMS) sign-in API; no registry serves the SDK. Only the two
// methods that signin/internal/zzc implements.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public interface GoogleSignInApi {

	PendingResult<Status> revokeAccess(GoogleApiClient apiClient);

	OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient apiClient);
}
