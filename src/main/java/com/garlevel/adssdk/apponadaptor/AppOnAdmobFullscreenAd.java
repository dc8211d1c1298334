/*
 * Wraps a Google Mobile Ads interstitial behind the shared full-screen ad interface, forwarding
 * its lifecycle events to the ApponAdsListener under getName(). fetchAd resets the attempt counter
 * and loads, and each load failure reloads until loadingCounter reaches MAX_TRY, after which it
 * reports adFailedToLoad. Closing an ad reports adClosed and then requestReload, so the listener
 * drives the next fetch.
 */
package com.garlevel.adssdk.apponadaptor;

import android.app.Activity;

import com.garlevel.adssdk.ApponAdsListener;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AppOnAdmobFullscreenAd extends AppOnFullScreenAbstractAd {

	private final String AD_UNIT_ID = "YOUR_ADMOB_AD_UNIT_ID";
	
	/**
	 * This is static, so setRetryCount changes the limit for every instance. With 2, fetchAd makes
	 * attempt 1; a failure makes attempt 2 because 1<2; a second failure reports adFailedToLoad
	 * because 2<2 is false.
	 */
	private static int MAX_TRY = 2;
	private int loadingCounter = 0;
	
	
	InterstitialAd mInterstitial;
	ApponAdsListener listener;

	
	public AppOnAdmobFullscreenAd(Activity activity, ApponAdsListener listener) {
		super(activity, listener);

		mInterstitial = new InterstitialAd(activity);
		mInterstitial.setAdUnitId(AD_UNIT_ID);
		mInterstitial.setAdListener(new InterstitialAdListener());
		this.listener = listener;
		loadingCounter = 0;
	}
	
	private void internalLoad(){
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitial.loadAd(adRequest);	
		loadingCounter++;
		
	}

	public void fetchAd() {
		loadingCounter = 0;
		internalLoad();
	}

	public boolean isAdLoaded() {

		return mInterstitial.isLoaded();
	}

	public void displayAd() {
		
		// The game canvas's threadStop is called here before show, and again on a background
		// thread once the ad opens.
		CricketGameActivity.getInstance().getCanvas().threadStop();
		   mInterstitial.show();

		
	}
	
	public void setRetryCount(int retryCnt){
		     MAX_TRY = retryCnt;
	}
	
	public int getRetrayCount(){
		return MAX_TRY;
	}
	

	
	private class InterstitialAdListener extends AdListener{
		@Override
		public void onAdClosed() {
			
			listener.adClosed(getName(), AppOnAdmobFullscreenAd.this);
			listener.requestReload(getName());
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			
			if(loadingCounter<MAX_TRY){
				internalLoad();
			}
			else{
				listener.adFailedToLoad(getName());
			}
		}

		@Override
		public void onAdLeftApplication() {
			
			 listener.adClicked(getName());
		}

		@Override
		public void onAdLoaded() {
			loadingCounter = 0;
			listener.adLoaded(getName());
		}

		@Override
		public void onAdOpened() {
			
			listener.adDisplayed(getName(), AppOnAdmobFullscreenAd.this);
			Thread t = new Thread(new Runnable() {	
				
				@Override
				public void run() {
					try {
						CricketGameActivity.getInstance().getCanvas().threadStop();
					} catch (Exception e) {
					}
					
				}
			});
			t.start();
		}	
	}
}
