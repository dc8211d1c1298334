// Stand-in for the AppNext interstitial; no registry serves the SDK. It loads without a network and
// shows a plain panel: adLoaded, then adOpened and onAdClosed.
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;

import standin.AdScreen;

public final class Interstitial {

	private final Context context;
	private final String placementId;
	private OnAdLoaded onAdLoaded;
	private OnAdOpened onAdOpened;
	private OnAdClosed onAdClosed;
	private volatile boolean loaded;

	public Interstitial(Context context, String placementId) {
		this.context = context;
		this.placementId = placementId;
	}

	public void setOnAdLoadedCallback(OnAdLoaded callback) {
		onAdLoaded = callback;
	}

	public void setOnAdOpenedCallback(OnAdOpened callback) {
		onAdOpened = callback;
	}

	/** The panel holds no link, so it is never clicked. */
	public void setOnAdClickedCallback(OnAdClicked callback) {
	}

	public void setOnAdClosedCallback(OnAdClosed callback) {
		onAdClosed = callback;
	}

	/** Loading needs no network, so it never fails. */
	public void setOnAdErrorCallback(OnAdError callback) {
	}

	public void loadAd() {
		AdScreen.post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				if (onAdLoaded != null) {
					onAdLoaded.adLoaded();
				}
			}
		});
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	public void showAd() {
		if (!loaded) {
			return;
		}
		loaded = false;
		AdScreen.show(context, "AppNext\n" + placementId, true, 5000, new AdScreen.Listener() {
			@Override
			public void onOpened() {
				if (onAdOpened != null) {
					onAdOpened.adOpened();
				}
			}

			@Override
			public void onClosed(boolean completed) {
				if (onAdClosed != null) {
					onAdClosed.onAdClosed();
				}
			}
		});
	}
}
