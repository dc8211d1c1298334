package com.garlevel.adssdk.videoads;

import android.app.Activity;

import com.garlevel.adssdk.AdsConstants;
import com.garlevel.adssdk.Analytics;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * The rewarded video (AdMob rewarded video). The player asks for it with showRewardedAd: when it
 * plays to its end the activity's rewardCoins() runs, on the UI thread. The ad rotation also shows
 * it as a plain full-screen ad with showAd: no reward, at most MAX_ADS_ALLOWED times a session, and
 * never to a premium player.
 */
public class RewardedVideoAd implements RewardedVideoAdListener {

	/** Videos the rotation may show in a session; the house-ad config sets it (vd). */
	public static int MAX_ADS_ALLOWED = 1;
	/** Whether the rotation may show videos; the house-ad config sets it (svd). */
	public static boolean showVideoAds = true;

	private static final String NAME = "AdmobVideo";
	private static RewardedVideoAd instance;

	private com.google.android.gms.ads.reward.RewardedVideoAd videoAd;
	private volatile boolean rewarded;
	private boolean loading;
	private boolean paused;
	private int adsShown;

	public static synchronized RewardedVideoAd getInstance() {
		if (instance == null) {
			instance = new RewardedVideoAd();
		}
		return instance;
	}

	public void init(Activity activity) {
		videoAd = new com.google.android.gms.ads.reward.RewardedVideoAd(activity);
		videoAd.setRewardedVideoAdListener(this);
		load();
	}

	private void load() {
		if (videoAd != null && !paused && !loading && !videoAd.isLoaded()) {
			loading = true;
			videoAd.loadAd(AdsConstants.ADMOB_REWARDED_VIDEO_MEDIATION, new AdRequest.Builder().build());
		}
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
		load();
	}

	public boolean isRewardedVideoAdAvailable() {
		return videoAd != null && videoAd.isLoaded();
	}

	/** Whether the ad rotation may show the video now. */
	public boolean isAdAvailable() {
		return showVideoAds && adsShown < MAX_ADS_ALLOWED && isRewardedVideoAdAvailable();
	}

	/** Shows the video as a plain full-screen ad, without reward. */
	public void showAd() {
		if (CricketGameActivity.premiumVesion || !isRewardedVideoAdAvailable()) {
			return;
		}
		adsShown++;
		rewarded = false;
		CricketGameActivity.getInstance().getCanvas().threadStop();
		videoAd.show();
	}

	/** Shows the video for a reward. */
	public void showRewardedAd() {
		if (!isRewardedVideoAdAvailable()) {
			Analytics.getInstance().rewardedVideoAdInventryLeft();
			return;
		}
		rewarded = true;
		Analytics.getInstance().rewardedVideoAdShown();
		// As for the other full-screen ads, the game loop stops while the video shows, so the
		// reward (rewardCoins(), on this thread) never runs beside a frame; the window's focus
		// starts the loop again.
		CricketGameActivity.getInstance().getCanvas().threadStop();
		videoAd.show();
	}

	public String getCurrentName() {
		return NAME;
	}

	@Override
	public void onRewardedVideoAdLoaded() {
		loading = false;
		CricketGameActivity.getInstance().adAvailable();
	}

	@Override
	public void onRewarded() {
		if (rewarded) {
			rewarded = false;
			CricketGameActivity.getInstance().rewardCoins();
		}
	}

	@Override
	public void onRewardedVideoAdClosed() {
		rewarded = false;
		load();
	}
}
