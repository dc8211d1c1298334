// Stand-in for the Facebook Audience Network ad error; no registry serves the 4.x SDK. The
// stand-in interstitial never fails, so it makes none.
package com.facebook.ads;

public final class AdError {
}
