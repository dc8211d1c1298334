/*
 * Decides when and which full-screen ad to show, as a small state machine driven by level. loadAd
 * applies a minimum gap since the last attempt, then showWait and setShowDialog(0) post start on
 * the ads handler. start tries a rewarded video or the waterfall ad from AdsAI at level 0, and
 * falls back to the house ad at level 1. Every shown, clicked or empty slot is logged through
 * Analytics with shared counters and timestamps. The activity must be attached with
 * attachActivity, since with no context start ends early and no dialog is shown.
 */
package com.garlevel.adssdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garlevel.adssdk.adsai.AdsAI;
import com.garlevel.adssdk.housead.HouseAdDialog;
import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class AppOnAds{

	public static boolean ON_DEVICE_DEBUG = false;
	private AppOnAdActivity context;
	private int level = 0;
	private boolean isAbortOperation = false;
	/**
	 * Last status passed to setShowDialog; setDismissDialog replaces it with 3 when the same
	 * status is dismissed.
	 */
	private static int dialogStatus;
	/**
	 * Dismiss statuses received while no activity was attached, kept oldest first for
	 * excecuteDismissEntry.
	 */
	private ArrayList<Integer> dismissWaitList = new ArrayList<>();
	private int location;
	public static AppOnAds instance;
	private boolean waitUntilLoaded=false;
	/**
	 * Start of the last accepted loadAd call; later calls within MIDDLE_AD_TIME_DELAY of it are
	 * ignored.
	 */
	private long lastAdShownTime =	0l;
	/**
	 * Time of the last rewarded video (or of setup); compared against the VIDEO_ADS_TIMING
	 * thresholds.
	 */
	public long videoAdsTimer = 0;
	public static boolean firstTimeSkipAd = false;
	public static boolean showReminders = true;
	public static int soFarAdsShown = 0;
	/**
	 * Time of the previous logged slot; -1 until the first one, which is why the first delay is
	 * forced to 0.
	 */
	private long lastStoredTime = -1;
	private long overallTime;
	/**
	 * Location of the latest request; 2 marks the event as an exit ad.
	 */
	private int lastLocation = 0;
	private boolean houseAdInit = false;
	HouseAdDialog dialog;
	AdsAI adsAI;

	public void printMessage(String eventName, String [] str){
	}

	public void adShownForAnalytics(String adName){
		// Seconds since construction, truncated by integer division: 125400 ms gives "125".
		long overallTimeCheck = (System.currentTimeMillis() - overallTime)/1000;
		String isOnExit = "false";
		if(lastLocation == 2){
			isOnExit = "true";
		}
		String keys[] = {"Index","Name","geo","delay","exit","overalltime"};

		long delay = (System.currentTimeMillis() - lastStoredTime)/1000;
		// The first ad has no earlier slot, and the -1 baseline would give a huge delay, so it
		// reports 0.
		if(soFarAdsShown==1){
			delay = 0;
		}
		String values[] = {
				""+soFarAdsShown,
				adName,
				adsAI.getWaterfallGenerator().getLocalGeoShortcode(),
				""+delay,
				isOnExit,
				""+overallTimeCheck
		};
		Analytics.getInstance().logEventWithData("AdShownNew", keys, values);
		printMessage("AdShownNew", values);
	}

	public void adClickedForAnalytics(String adName){
		long overallTimeCheck = (System.currentTimeMillis() - overallTime)/1000;
		String isOnExit = "false";
		if(lastLocation == 2){
			isOnExit = "true";
		}
		long delay = (System.currentTimeMillis() - lastStoredTime)/1000;
		if(soFarAdsShown==1){
			delay = 0;
		}
		String keys[] = {"Index","Name","geo","delay","exit","overalltime"};
		String values[] = {
				""+soFarAdsShown,
				adName,
				adsAI.getWaterfallGenerator().getLocalGeoShortcode(),
				""+delay,isOnExit,
				""+overallTimeCheck
		};
		Analytics.getInstance().logEventWithData("AdClickedNew", keys, values);
		printMessage("AdClickedNew", values);
	}

	public void inventryLeftEmptry(String adName){
		long overallTimeCheck = (System.currentTimeMillis() - overallTime)/1000;
		String isOnExit = "false";
		if(lastLocation == 2){
			isOnExit = "true";
		}
		long delay = (System.currentTimeMillis() - lastStoredTime)/1000;
		if(soFarAdsShown==1){
			delay = 0;
		}
		String keys[] = {"Index","Name","geo","delay","exit","overalltime"};
		String values[] = {
				""+soFarAdsShown,
				adName,
				adsAI.getWaterfallGenerator().getLocalGeoShortcode(),
				""+delay,
				isOnExit,
				""+overallTimeCheck
		};
		Analytics.getInstance().logEventWithData("EmptryInventryNew", keys, values);
		printMessage("EmptryInventryNew", values);
	}

	/**
	 * Publishes this object through the static instance and fixes the baseline for overalltime.
	 */
	public AppOnAds() {
		instance = this;
		overallTime = System.currentTimeMillis();
	}

	public void adLoaded(){

	}

	/**
	 * Starting videoAdsTimer now means no rewarded video is offered until a VIDEO_ADS_TIMING
	 * threshold has passed.
	 */
	public void setup(Activity context) {
		adsAI = new AdsAI(context, this);
		videoAdsTimer = System.currentTimeMillis();
		reloadMopubAd("First time");
	}

	public void reloadMopubAd(final String log){
		// Skips only when an activity is attached and offline; with no activity the load is still
		// posted, and any exception from the post is ignored.
		if(context != null && !isOnline()){
			return;
		}
		try {
			AppOnAdActivity.getAdsActivity().getAdsHandler().post(new Runnable() {
				@Override
				public void run() {
					adsAI.loadWaterfallAD();
				}
			});
		} catch (Exception e) {
		}
	}

	public void attachActivity(AppOnAdActivity context) {

		this.context = context;
		setupHouseAd();
	}

	public AppOnAdActivity getContext() {
		return context;
	}

	public void dettachActivity() {
		this.context = null;

	}


	/**
	 * 0  =middle
	 * <br>
	 * 2  =Exit
	 * @param location
	 */
	public void loadAd(int location) {
		// Recorded before the checks, so a rejected request still changes the exit flag used in
		// analytics.
		this.lastLocation = location;
		if(location != 0)
			waitUntilLoaded = false;

		if(System.currentTimeMillis() - lastAdShownTime < AdsConstants.MIDDLE_AD_TIME_DELAY)
			return;
		if(CricketGameActivity.premiumVesion){
			return;
		}
		// Accepted request: restart the fallback chain at level 0 and clear any earlier abort.
		level = 0;
		this.location = location;
		isAbortOperation = false;
		lastAdShownTime=System.currentTimeMillis();
		showWait();
	}

	/**
	 * Each call handles the current level and raises it, so a failure passed to adsLoadFailed
	 * retries at the next level and stops once level reaches 2.
	 */
	private void start(int location) {
		this.lastLocation = location;
		if(isAbortOperation){ 
			return;
		}
		// A one-time skip for the first middle ad, which consumes the flag.
		if(firstTimeSkipAd==true && location == 0) {
			dismissWait();	
			firstTimeSkipAd =false;
			return;
		}
		if(context == null || !isOnline()){
			dismissWait();
			return;
		}
		switch (level) {
		case 0:
			level++;
			
			long currentTime = System.currentTimeMillis() - videoAdsTimer;
			// Either threshold is enough: the exit-only one applies at location 2, the general one
			// at any location, and both need a video ready.
			if((location == 2 && currentTime > AdsConstants.VIDEO_ADS_TIMING_ON_EXIT && RewardedVideoAd.getInstance().isAdAvailable()) ||
					(currentTime > AdsConstants.VIDEO_ADS_TIMING_GENERAL && RewardedVideoAd.getInstance().isAdAvailable())){
				videoAdsTimer = System.currentTimeMillis();
				RewardedVideoAd.getInstance().showAd();
				
				soFarAdsShown ++;
				adShownForAnalytics(RewardedVideoAd.getInstance().getCurrentName());
				lastStoredTime = System.currentTimeMillis();

				if(location == 2){
					Analytics.getInstance().exitVideoAdsShown();
				}else{
					Analytics.getInstance().videoAdsShown();
				}
			} else {
				// When the house ad is set to alternate and enough ads have been shown, recurse
				// with level already 1 so the house ad is tried before the waterfall ad.
				if(dialog != null && soFarAdsShown>=dialog.getHouseAd().getStartFrom() && dialog.getHouseAd().isAdLoaded() && dialog.getHouseAd().isShowOneTime()
						 && !dialog.getHouseAd().isAdOver() && dialog.getHouseAd().isAlternate()){
					if(location == 0){
						dismissWait();
					}
					start(location);
					return;
				}
			// The waterfall ad is shown only if AdsAI has one ready; otherwise the failure path
			// moves on to the house ad.
			if(adsAI.isAdAvailable()){
				try {
					if(location == 0 && !adsAI.isAdAvailable())
					{
						waitUntilLoaded = true;
						return;
					}
					else if(location == 0)
						dismissWait();
					soFarAdsShown ++;
					String name = adsAI.showAd();
					adShownForAnalytics(name);
					lastStoredTime = System.currentTimeMillis();
				} catch (Exception e) {
				}
			}else{
				adsLoadFailed("mopub Ad not cached yet",0);
			}
		}
			break;
		case 1:
			level++;

			// Shows the house ad if it is loaded and not over, or if actualAdLoaded reports true.
			if(dialog != null && ((dialog.getHouseAd().isAdLoaded() && !dialog.getHouseAd().isAdOver()) || dialog.getHouseAd().actualAdLoaded())){
				soFarAdsShown ++;
				// The game canvas thread is stopped before the house ad dialog (status 2) is
				// shown.
				CricketGameActivity.getInstance().getCanvas().threadStop();
				adShownForAnalytics("HouseAd");
				lastStoredTime = System.currentTimeMillis();
				reloadMopubAd("Ad Shown just now");
				dismissWait();
				setShowDialog(2);
				dialog.getHouseAd().houseAdShown();
				Analytics.getInstance().houseAdShown();
			}else{
				// The counter rises even though nothing is shown, so Index counts empty slots too.
				soFarAdsShown ++;
				reloadMopubAd("everything filed");
				Analytics.getInstance().leftAdInventryEmpty();
				adsLoadFailed("House Ad not cached yet",1);
				String defaultName = adsAI.getLoadingAd();
				if(defaultName==null) defaultName = "Unknown";
				inventryLeftEmptry(defaultName);
				lastStoredTime = System.currentTimeMillis();
			}
			break;
		default:
			break;
		}
	}


	private void showToast(final String txt) {
	}

	/**
	 * With level 1 after the waterfall fails, this runs the house ad step; with level 2 it ends
	 * the chain.
	 */
	private void adsLoadFailed(String log, int id) {	
		showToast("Failed::  "+level);
		if(level<2)
			start(location);
	}

	/** Check Internet Connection exist or not
	 * @return true if connected ,false otherwise
	 */
	public boolean isOnline() {
		// Without an attached activity there is no ConnectivityManager to ask, so it reports
		// offline.
		if (context != null) {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo netInfo = cm.getActiveNetworkInfo();
			if (netInfo != null && netInfo.isConnectedOrConnecting()) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	public void setShowDialog(int status) {
		dialogStatus = status;
		if(context == null){
			return;
		}
		// Status 0 shows the dialog only for middle ads (location 0); any non-zero status is
		// always shown.
		if( (location==0 && status==0) || status != 0)
		if(context!=null)
			AppOnAdActivity.adsActivity.showAdsDialogue(status);
		// Only status 0 goes on to run start on the ads handler, which is how loadAd reaches the
		// ad chain.
		if(status != 0){
			return;
		}
		try {
			AppOnAdActivity.getAdsActivity().getAdsHandler().post(new Runnable() {
				@Override
				public void run() {
					start(location);
				}
			});
		} catch (Exception e) {
		}
	}

	public void setDismissDialog(int status) {
		if (status == dialogStatus) { 
			dialogStatus =3;
		}
		if(context == null){
			// Queued until an activity is attached; excecuteDismissEntry replays the queue.
			dismissWaitList.add(status);
			return;
		}
		if(location == 0 && status==0)
			AppOnAdActivity.adsActivity.dissmissAdsDialogue();

	}

	/**
	 * Replays queued statuses oldest first; meant to run after attachActivity so each call reaches
	 * the dismiss path.
	 */
	public void excecuteDismissEntry() {
		while (dismissWaitList.size() > 0) {
			setDismissDialog(dismissWaitList.get(0));
			dismissWaitList.remove(0);
		}
	}

	/*
	 * This method check for abort case if true then we shouldn't show dialog on
	 * Ui
	 */
	public void showWait() {
		// An aborted request shows no dialog and never reaches start.
		if (isAbortOperation ) {
			
			return;
		}
		setShowDialog(0);
	}

	/** we are calling this methods on successfully loading ad and faliure ad etc */
	public void dismissWait() {
		if (isAbortOperation) {
		}
	}
	public void destroy() {
	}

	private void setupHouseAd(){
		try {
			// The houseAdInit flag makes this run once, on the first attach with a non-null
			// activity.
			if(!houseAdInit && context != null){
				dialog = new HouseAdDialog(context);
				houseAdInit = true; 
				final Timer timer = new Timer();
				TimerTask att = new TimerTask() {
					@Override
					public void run() {
						// Cancelling inside the task lets the timer thread end after its single
						// run, 1 ms after scheduling.
						timer.cancel();
						dialog.getHouseAd().loadAd();
					}
				};
				timer.schedule(att, 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	public HouseAdDialog getHouseAdDialog() {
		return dialog;
	}
}
