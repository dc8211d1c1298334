package com.garlevel.adssdk.adsai;

import android.app.Activity;

import com.garlevel.adssdk.AppOnAds;
import com.garlevel.adssdk.ApponAdsListener;
import com.garlevel.adssdk.apponadaptor.AppOnAdmobFullscreenAd;
import com.garlevel.adssdk.apponadaptor.AppOnAppNextFullscreenAd;
import com.garlevel.adssdk.apponadaptor.AppOnFBFullscreenAd;
import com.garlevel.adssdk.apponadaptor.AppOnFullScreenAbstractAd;
import com.garlevel.adssdk.apponadaptor.AppOnVideoFullscreenAd;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The interstitial waterfall. The networks are fetched one at a time in the order the house-ad
 * config gives (WaterfallGenerator): a network that fails hands on to the next, and the fetch stops
 * at the first one that is loaded. showAd shows the first loaded network in that order. A premium
 * player gets no fetch.
 */
public class AdsAI implements ApponAdsListener {

	/** Set where the AppNext SDK can't run (API 16 and below); the waterfall then skips AppNext. */
	public static boolean appnext_Crash = false;

	private AppOnAds apponAds;
	private ArrayList<AppOnFullScreenAbstractAd> adaptors = new ArrayList<AppOnFullScreenAbstractAd>();
	private String loadingAd;

	public AdsAI(Activity activity, AppOnAds apponAds) {
		this.apponAds = apponAds;
		adaptors.add(new AppOnAdmobFullscreenAd(activity, this));
		adaptors.add(new AppOnFBFullscreenAd(activity, this));
		adaptors.add(new AppOnAppNextFullscreenAd(activity, this));
		adaptors.add(new AppOnVideoFullscreenAd(activity, this));
	}

	public WaterfallGenerator getWaterfallGenerator() {
		return WaterfallGenerator.instance;
	}

	/**
	 * The networks in the config's order, without AppNext where it can't run. Until the config
	 * comes, in the order they were made.
	 */
	private List<AppOnFullScreenAbstractAd> getWaterfall() {
		List<String> order = getWaterfallGenerator().getOrder();
		List<AppOnFullScreenAbstractAd> waterfall = new ArrayList<AppOnFullScreenAbstractAd>();
		if (order.isEmpty()) {
			waterfall.addAll(adaptors);
		} else {
			for (String name : order) {
				for (AppOnFullScreenAbstractAd ad : adaptors) {
					if (ad.getName().equalsIgnoreCase(name)) {
						waterfall.add(ad);
					}
				}
			}
		}
		if (appnext_Crash) {
			for (int i = waterfall.size() - 1; i >= 0; i--) {
				if (waterfall.get(i) instanceof AppOnAppNextFullscreenAd) {
					waterfall.remove(i);
				}
			}
		}
		return waterfall;
	}

	public void loadWaterfallAD() {
		if (CricketGameActivity.premiumVesion || loadingAd != null) {
			return;
		}
		fetchFrom(getWaterfall(), 0);
	}

	/**
	 * Fetches the first network from index on, unless a network before it is already loaded.
	 */
	private void fetchFrom(List<AppOnFullScreenAbstractAd> waterfall, int index) {
		loadingAd = null;
		for (int i = index; i < waterfall.size(); i++) {
			AppOnFullScreenAbstractAd ad = waterfall.get(i);
			if (ad.isAdLoaded()) {
				return;
			}
			int retry = getWaterfallGenerator().getRetryCount(ad.getName());
			if (retry > 0) {
				ad.setRetryCount(retry);
			}
			// Set before fetchAd, since the video adaptor answers from within it.
			loadingAd = ad.getName();
			ad.fetchAd();
			return;
		}
	}

	public boolean isAdAvailable() {
		for (AppOnFullScreenAbstractAd ad : getWaterfall()) {
			if (ad.isAdLoaded()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Shows the first loaded network and returns its name; throws when none is loaded.
	 */
	public String showAd() {
		for (AppOnFullScreenAbstractAd ad : getWaterfall()) {
			if (ad.isAdLoaded()) {
				ad.displayAd();
				return ad.getName();
			}
		}
		throw new IllegalStateException("No ad loaded");
	}

	/** The network being fetched now, or null. */
	public String getLoadingAd() {
		return loadingAd;
	}

	@Override
	public void adLoaded(String name) {
		if (name.equals(loadingAd)) {
			loadingAd = null;
		}
		apponAds.adLoaded();
	}

	@Override
	public void adFailedToLoad(String name) {
		if (!name.equals(loadingAd)) {
			return;
		}
		List<AppOnFullScreenAbstractAd> waterfall = getWaterfall();
		for (int i = 0; i < waterfall.size(); i++) {
			if (waterfall.get(i).getName().equals(name)) {
				fetchFrom(waterfall, i + 1);
				return;
			}
		}
		loadingAd = null;
	}

	@Override
	public void adClicked(String name) {
		apponAds.adClickedForAnalytics(name);
	}

	@Override
	public void adDisplayed(String name, AppOnFullScreenAbstractAd ad) {
	}

	@Override
	public void adClosed(String name, AppOnFullScreenAbstractAd ad) {
	}

	@Override
	public void requestReload(String name) {
		apponAds.reloadMopubAd("Reload after " + name);
	}
}
