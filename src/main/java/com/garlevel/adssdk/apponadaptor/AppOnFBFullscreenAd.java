/*
 * Wraps a Facebook Audience Network interstitial behind the shared full-screen ad interface,
 * mapping its callbacks onto ApponAdsListener events named by getName(). fetchAd resets
 * loadingCounter and loads, and onError reloads while the counter is below MAX_TRY and otherwise
 * reports adFailedToLoad. Dismissal reports adClosed followed by requestReload, which leaves the
 * next fetch to the listener.
 */
package com.garlevel.adssdk.apponadaptor;

import android.app.Activity;

import com.garlevel.adssdk.ApponAdsListener;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class AppOnFBFullscreenAd extends AppOnFullScreenAbstractAd {

	private final String AD_UNIT_ID = "YOUR_FACEBOOK_PLACEMENT_ID";
	/**
	 * This is static, so setRetryCount affects every instance. With 1 there is no retry, since
	 * internalLoad has already raised the counter to 1 before onError runs.
	 */
	private static int MAX_TRY = 1;
	private int loadingCounter = 0;


	InterstitialAd mInterstitial;
	ApponAdsListener listener;


	public AppOnFBFullscreenAd(Activity activity, ApponAdsListener listener) {
		super(activity, listener);

		mInterstitial = new InterstitialAd(activity, AD_UNIT_ID);
		mInterstitial.setAdListener(new FBAdListener());
		this.listener = listener;
		loadingCounter = 0;
	}

	private void internalLoad(){
		mInterstitial.loadAd();	
		loadingCounter++;

	}

	public void fetchAd() {
		loadingCounter = 0;
		internalLoad();
	}

	public boolean isAdLoaded() {

		return mInterstitial.isAdLoaded();
	}

	public void displayAd() {
		
		mInterstitial.show();
	}

	public void setRetryCount(int retryCnt){
		MAX_TRY = retryCnt;
	}

	public int getRetrayCount(){
		return MAX_TRY;
	}
	
	
	class FBAdListener implements InterstitialAdListener {

	    @Override
	    public void onAdClicked(Ad ad) {
	        // Interstitial ad is clicked
	    	listener.adClicked(getName());
	    }

	    @Override
	    public void onLoggingImpression(Ad ad) {
	        // Interstitial ad impression is logged
	    }

	    @Override
	    public void onAdLoaded(Ad ad) {
	        // Interstitial ad is loaded and ready to be displayed
	    	loadingCounter = 0;
			// Resetting the counter here lets a later load error get its full retry allowance
			// again.
			listener.adLoaded(getName());
	    }

	    @Override
	    public void onError(Ad ad, AdError error) {
	        // Ad error callback
	    	if(loadingCounter<MAX_TRY){
				internalLoad();
			}
			else{
				listener.adFailedToLoad(getName());
			}
	    }

	    @Override
	    public void onInterstitialDismissed(Ad ad) {
	        // Interstitial dismissed callback
	    	listener.adClosed(getName(), AppOnFBFullscreenAd.this);
			listener.requestReload(getName());
	    }

	    @Override
	    public void onInterstitialDisplayed(Ad ad) {
	        // Interstitial displayed callback
	    	listener.adDisplayed(getName(), AppOnFBFullscreenAd.this);
	    	// Unlike the AdMob adaptor, threadStop is called directly on the callback thread,
	    	// after adDisplayed rather than before show, and no exception is caught here.
	    	CricketGameActivity.getInstance().getCanvas().threadStop();
	    }

	}
}
