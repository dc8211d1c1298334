// Stand-in for the Facebook Audience Network interstitial; no registry serves the 4.x SDK. It loads
// without a network and shows a plain panel: onAdLoaded, then onInterstitialDisplayed,
// onLoggingImpression and onInterstitialDismissed.
package com.facebook.ads;

import android.content.Context;

import standin.AdScreen;

public final class InterstitialAd implements Ad {

	private final Context context;
	private final String placementId;
	private InterstitialAdListener listener;
	private volatile boolean loaded;

	public InterstitialAd(Context context, String placementId) {
		this.context = context;
		this.placementId = placementId;
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		AdScreen.post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				listener.onAdLoaded(InterstitialAd.this);
			}
		});
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		AdScreen.show(context, "Audience Network\n" + placementId, true, 5000, new AdScreen.Listener() {
			@Override
			public void onOpened() {
				listener.onInterstitialDisplayed(InterstitialAd.this);
				listener.onLoggingImpression(InterstitialAd.this);
			}

			@Override
			public void onClosed(boolean completed) {
				listener.onInterstitialDismissed(InterstitialAd.this);
			}
		});
	}
}
