package com.garlevel.adssdk.apponadaptor;

import android.app.Activity;

import com.garlevel.adssdk.ApponAdsListener;

/**
 * A full-screen ad network in the waterfall. Each subclass keeps its own listener and reports
 * through it under getName().
 */
public abstract class AppOnFullScreenAbstractAd {

	public AppOnFullScreenAbstractAd(Activity activity, ApponAdsListener listener) {
	}

	/**
	 * The network's name, taken from the class name: AppOnAdmobFullscreenAd gives "Admob",
	 * AppOnFBFullscreenAd "FB", AppOnAppNextFullscreenAd "AppNext", AppOnVideoFullscreenAd "Video".
	 */
	public String getName() {
		return getClass().getSimpleName().replaceFirst("^AppOn", "").replaceFirst("FullscreenAd$", "");
	}

	public abstract void fetchAd();

	public abstract boolean isAdLoaded();

	public abstract void displayAd();

	public abstract void setRetryCount(int retryCnt);
}
