/*
 * Wraps an AppNext interstitial behind the shared full-screen ad interface, forwarding load, open,
 * click, close and error callbacks to the ApponAdsListener under getName(). On API 16 or lower no
 * interstitial is built and the static AdsAI.appnext_Crash flag is set. Every public method checks
 * that flag first, so they do nothing and isAdLoaded returns false, because mInterstitial stays
 * null. Loading uses the same counter scheme as the other adaptors: fetchAd resets loadingCounter,
 * and the error callback retries until the counter reaches MAX_TRY.
 */
package com.garlevel.adssdk.apponadaptor;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;
import com.garlevel.adssdk.ApponAdsListener;
import com.garlevel.adssdk.adsai.AdsAI;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;

public class AppOnAppNextFullscreenAd extends AppOnFullScreenAbstractAd {

	/**
	 * This is static and shared by all instances. With 1, the first error already goes to
	 * adFailedToLoad, because internalLoad has raised loadingCounter to 1 before the error
	 * arrives.
	 */
	private static int MAX_TRY = 1;
	private int loadingCounter = 0;

	Interstitial mInterstitial;
	ApponAdsListener listener;


	public AppOnAppNextFullscreenAd(Activity activity, ApponAdsListener listener) {
		super(activity, listener);

		this.listener = listener;
		if(Build.VERSION.SDK_INT > 16){
			// The interstitial is built with WorldOfCricketActivity's instance rather than the
			// activity passed in.
			mInterstitial = new Interstitial(WorldOfCricketActivity.getInstance(), "YOUR_APPNEXT_PLACEMENT_ID");
			setCallBacks();
		}else{
			// AppNext is not used on API 16 and below
			AdsAI.appnext_Crash = true;
		}
		
	}

	private void setCallBacks() {
		// Callbacks are attached only once, here. If the flag is already set, none are attached
		// and no events reach the listener.
		if(!AdsAI.appnext_Crash){
			mInterstitial.setOnAdLoadedCallback(new OnAdLoaded()  {
			    @Override
			    public void adLoaded() {
				// success
			    	loadingCounter = 0;
			    	listener.adLoaded(getName());
			    }
			});

			mInterstitial.setOnAdOpenedCallback(new OnAdOpened() {
				@Override
				public void adOpened() {
					listener.adDisplayed(getName(), AppOnAppNextFullscreenAd.this);
					// threadStop runs off the callback thread, and any exception it throws is
					// swallowed there instead of reaching the SDK callback.
					Thread t = new Thread(new Runnable() {	
						@Override
						public void run() {
							try {
								Log.v("DEVLOG", "In opened...");
								CricketGameActivity.getInstance().getCanvas().threadStop();
								
							} catch (Exception e) {
							}
						}
					});
					t.start();
				}			
			});

			mInterstitial.setOnAdClickedCallback(new OnAdClicked() {
				@Override
				public void adClicked() {
					listener.adClicked(getName());
				}			
			});

			mInterstitial.setOnAdClosedCallback(new OnAdClosed() {
				@Override
				public void onAdClosed() {
					listener.adClosed(getName(), AppOnAppNextFullscreenAd.this);
					listener.requestReload(getName());
				}			
			});


			mInterstitial.setOnAdErrorCallback(new OnAdError()  {
				@Override
				public void adError(String error) {
					Log.v("NewAds", "Ap next failed reason :"+error);
					if(loadingCounter<MAX_TRY){
						internalLoad();
					}
					else{
						listener.adFailedToLoad(getName());
					}
				}
			});
		}
	}



	private void internalLoad(){
		
		if(!AdsAI.appnext_Crash){
			Log.v("NewAds", "Ap next internalLoad called 11:");
			mInterstitial.loadAd();
			Log.v("NewAds", "Ap next internalLoad called:");
			loadingCounter++;
		}
	}

	public void fetchAd() {
		if(!AdsAI.appnext_Crash){
			loadingCounter = 0;
			internalLoad();
		}
	}

	public boolean isAdLoaded() {
		if(AdsAI.appnext_Crash){
			return false;
		}
		return mInterstitial.isAdLoaded();
	}

	public void displayAd() {
		if(!AdsAI.appnext_Crash){
			CricketGameActivity.getInstance().getCanvas().threadStop();
			mInterstitial.showAd();
		}
	}

	public int getRetrayCount(){
		return MAX_TRY;
	}

	public void setRetryCount(int retryCnt){
		MAX_TRY = retryCnt;
	}
}
