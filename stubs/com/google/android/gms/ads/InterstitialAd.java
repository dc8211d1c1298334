// Stand-in for the AdMob (Google Mobile Ads SDK) interstitial; no registry serves the SDK. It loads
// without a network and shows a plain panel: onAdLoaded, then onAdOpened and onAdClosed.
package com.google.android.gms.ads;

import android.content.Context;

import standin.AdScreen;

public final class InterstitialAd {

	private final Context context;
	private String adUnitId;
	private AdListener listener = new AdListener() {
	};
	private volatile boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		AdScreen.post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				listener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		AdScreen.show(context, "AdMob\n" + adUnitId, true, 5000, new AdScreen.Listener() {
			@Override
			public void onOpened() {
				listener.onAdOpened();
			}

			@Override
			public void onClosed(boolean completed) {
				listener.onAdClosed();
			}
		});
	}
}
