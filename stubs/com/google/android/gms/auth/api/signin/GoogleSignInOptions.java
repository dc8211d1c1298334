// Stand-in for the Google Play services (GMS) sign-in options; no registry serves the SDK. The
// local sign-in of the stand-in has no options to set.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {
}
