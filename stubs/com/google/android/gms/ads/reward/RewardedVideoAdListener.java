// Stand-in for the AdMob (Google Mobile Ads SDK) rewarded-video listener; no registry serves the SDK.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {

	void onRewardedVideoAdLoaded();

	/** The video played to its end. */
	void onRewarded();

	void onRewardedVideoAdClosed();
}
