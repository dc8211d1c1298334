// Stand-in for the AdMob (Google Mobile Ads SDK) rewarded video; no registry serves the SDK. It
// loads without a network; a shown video plays a plain panel to its end (it can't be skipped), then
// reports onRewarded and onRewardedVideoAdClosed.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import standin.AdScreen;

public final class RewardedVideoAd {

	private static final long VIDEO_MILLIS = 3000;

	private final Context context;
	private RewardedVideoAdListener listener;
	private volatile boolean loaded;

	public RewardedVideoAd(Context context) {
		this.context = context;
	}

	public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	public void loadAd(String adUnitId, AdRequest request) {
		AdScreen.post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				listener.onRewardedVideoAdLoaded();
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
		AdScreen.show(context, "Video", false, VIDEO_MILLIS, new AdScreen.Listener() {
			@Override
			public void onOpened() {
			}

			@Override
			public void onClosed(boolean completed) {
				if (completed) {
					listener.onRewarded();
				}
				listener.onRewardedVideoAdClosed();
			}
		});
	}
}
