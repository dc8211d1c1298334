// Stand-in for the Facebook Audience Network interstitial listener; no registry serves the 4.x SDK.
package com.facebook.ads;

public interface InterstitialAdListener {

	void onAdLoaded(Ad ad);

	void onError(Ad ad, AdError error);

	void onAdClicked(Ad ad);

	void onLoggingImpression(Ad ad);

	void onInterstitialDisplayed(Ad ad);

	void onInterstitialDismissed(Ad ad);
}
