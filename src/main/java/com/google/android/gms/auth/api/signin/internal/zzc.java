/*
 * Implements GoogleSignInApi by handing each call, with the client's Context, to static methods of
 * zze: revokeAccess passes just the client and its Context, while silentSignIn also passes
 * GoogleSignInOptions taken from the client.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class zzc implements GoogleSignInApi {
    /**
     * Reads the options off the client by calling zza with Auth.zzahT and then zzqU on what that
     * returns.
     */
    private GoogleSignInOptions zzb(GoogleApiClient googleApiClient) {
        return googleApiClient.zza(Auth.zzahT).zzqU();
    }

    @Override
    public PendingResult<Status> revokeAccess(GoogleApiClient apiClient) {
        return zze.zzb(apiClient, apiClient.getContext());
    }

    @Override
    public OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient apiClient) {
        return zze.zza(apiClient, apiClient.getContext(), zzb(apiClient));
    }
}
