/*
 * Adapts the shared RewardedVideoAd singleton to the full-screen ad interface without loading
 * anything itself. fetchAd reports adLoaded or adFailedToLoad at once, depending on whether a
 * video is already available, so there is no retry.
 */
package com.garlevel.adssdk.apponadaptor;

import android.app.Activity;

import com.garlevel.adssdk.ApponAdsListener;
import com.garlevel.adssdk.videoads.RewardedVideoAd;

public class AppOnVideoFullscreenAd extends AppOnFullScreenAbstractAd {
	
	ApponAdsListener listener;
	

	
	public AppOnVideoFullscreenAd(Activity activity, ApponAdsListener listener) {
		super(activity, listener);
		this.listener = listener;
	}
	
	private void internalLoad(){
		
		if(RewardedVideoAd.getInstance().isAdAvailable()){
			listener.adLoaded(getName());
			
		}else{
			listener.adFailedToLoad(getName());
		}
		
	}

	public void fetchAd() {
		internalLoad();
	}

	public boolean isAdLoaded() {

		return RewardedVideoAd.getInstance().isAdAvailable();
	}

	public void displayAd() {
		
		RewardedVideoAd.getInstance().showAd();
		// A reload is requested immediately after showAd rather than on a close event, because
		// this adaptor has no close callback wired.
		listener.requestReload(getName());
		
	}
	
	public void setRetryCount(int retryCnt){
		// retry count is fixed for video ads
	}
	
	public int getRetrayCount(){
		return 1;
	}
}
