/*
 * Wraps the Flurry analytics library: session start and end, plain and parameterised events, and a
 * one-time report of the install referrer. AppOnAdActivity posts initFlurry with a 50 ms delay in
 * onCreate and initAnalytics with 200 ms in onStart, so on a fresh activity initialisation comes
 * first; endAnalytics runs from onStop. initAnalytics starts a thread that builds an "&"-joined
 * string from the stored referrer values and hands it to parseNLogEvent. parseNLogEvent decodes a
 * few escapes, splits the string into key/value pairs and logs one Referrer event with them.
 */
package com.garlevel.adssdk;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class Analytics {

	private static Analytics instance = null;
	/**
	 * Lazily creates the single shared instance on the first call.
	 */
	public static Analytics getInstance() {
		if (instance == null) {
			instance = new Analytics();
		}
		return instance;
	}

	public static void logEvent(String event) {
		FlurryAgent.onEvent(event);
	}

	public void endAnalytics(final Context context) {
		// getAdsActivity returns the last created AppOnAdActivity, so one must exist or this
		// throws NullPointerException. The session end then runs on that activity's handler
		// thread.
		Handler adsHandler = AppOnAdActivity.getAdsActivity().getAdsHandler();
		adsHandler.post(new Runnable() {
			@Override
			public void run() {
				FlurryAgent.onEndSession(context);
			}
		});
	}

	/**
	 * tags and data are parallel arrays: data[i] is stored under tags[i], so tags needs at least
	 * data.length entries. With null data, an empty map is logged.
	 */
	public static void logEventWithData(String event, String[] tags, String[] data) {
		System.out.println("\n");
		Map<String, String> articleParams = new HashMap<String, String>();
		if (data != null) {
			for (int i = 0; i < data.length; i++) {
				articleParams.put(tags[i], data[i]);
				System.out.println("event :: "+ event + " - "+ tags[i] +" : "+ data[i]);
			}
		}
		
		FlurryAgent.logEvent(event, articleParams);
	}

	public void initFlurry(final Context context) {
		FlurryAgent.init(context, "YOUR_FLURRY_API_KEY");
	}

	public void initAnalytics(final Context context) {
		FlurryAgent.onStartSession(context);
		// configure Flurry
		FlurryAgent.setLogEnabled(true);
		FlurryAgent.setLogEvents(true);
		FlurryAgent.setLogLevel(Log.VERBOSE);

		// The referrer lookup runs off the caller's thread. Any exception inside it is swallowed.
		Thread syncThread = new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					Object obj = GlobalStorage.getInstance().getValue("refdatasynced");
					if(obj == null)
					{
						// The referrer is read only when no "refdatasynced" entry exists and the
						// device is online.
						if(AppOnAdActivity.getAdsActivity().apponAds.isOnline())
						{
							// The flag is written before parsing, so the referrer is reported at
							// most once, even if the later steps throw.
							GlobalStorage.getInstance().addValue("refdatasynced", "true");
							Map<String, String> map = AppOnInstallReceiver.retrieveCSIReferrer(context);
								Set<String> str = map.keySet();
								Iterator<String> itr = str.iterator();
								String data = "";
								boolean notAdded = true;
								// notAdded is true only before the first value, so "&" goes
								// between values. For example, stored values "a=1" and "b=2"
								// become "a=1&b=2". Map keys are not included.
								while(itr.hasNext()){
									
									if(!notAdded)
									data = data+"&";
									data = data+map.get(itr.next()).toString();
									
									notAdded = false;
								}
							parseNLogEvent(data);
						}
					}
				}
				catch(Exception e)
				{
					
				}
			}
		});
		syncThread.start();
		logEvent("sessionstarted");
	}

	private void parseNLogEvent(String data) {
		ArrayList<String> keys = new ArrayList<String>();
		ArrayList<String> values = new ArrayList<String>();
		
		if(data!=null && data.trim().length()!=0)
		{
		// Decoding %3D and %26 before splitting makes encoded separators act as real ones. For
		// example, "utm_source%3Dgoogle%26utm_medium%3Dcpc" becomes two pairs: utm_source=google
		// and utm_medium=cpc.
		data = data.replaceAll("%20", " ");
		data = data.replaceAll("%2520", " ");
		data = data.replaceAll("%3D", "=");
		data = data.replaceAll("%26", "&");
		String[] initList = data.split("&");
		if(initList!=null && initList.length>0)
		{
			for(int i=0;i<initList.length;i++)
			{
				String[] nvpair = initList[i].split("=");
				// A piece without "=", or with nothing after it, is skipped. For "a=b=c", only a →
				// b is kept.
				if(nvpair!=null && nvpair.length>1)
				{
					keys.add(nvpair[0]);
					values.add(nvpair[1]);
				}
			}
		}
		}
		if(keys.size()>0)
		{
			String eventToLog = "";
			// HouseAd is checked first. Both checks look for a utm_source key and compare its
			// value after trimming, ignoring case. For example, utm_source=Google gives
			// Referrer:Google, and no utm_source pair gives Referrer:Others.
			if(checkTheSource(keys,values,"HouseAd"))
			{
				eventToLog = "Referrer:HouseAd";
			}
			else if(checkTheSource(keys,values,"google")){
				eventToLog = "Referrer:Google";
			}else{
				eventToLog = "Referrer:Others";
			}
			
			Map<String, String> articleParams = new HashMap<String, String>();
			for (int i = 0; i < keys.size(); i++) {
				// A duplicate key overwrites its earlier value in the map.
				articleParams.put(keys.get(i), values.get(i));
				try {
					// Unlike checkTheSource, this needs the exact key "utm_source", with no
					// trimming or case folding.
					if(keys.get(i).equals("utm_source"))
					{
						saveSource(values.get(i));
					}
				} catch (Exception e) {
				}
			}
			FlurryAgent.logEvent(eventToLog, articleParams);
		}
	}

	private void saveSource(String string) {
		GlobalStorage.getInstance().addValue("Refferer_Appon", string);
		
	}

	private boolean checkTheSource(
			ArrayList<String> keys, ArrayList<String> values, String source) {
		boolean status = false;
		for(int i=0;i<keys.size();i++)
		{
			if(keys.get(i).trim().equalsIgnoreCase("utm_source"))
			{
				if(values.get(i).trim().equalsIgnoreCase(source))
				{
					status = true;
					break;
				}
			}
		}
		return status;
	}

	public void houseAdShown() {
		logEvent("HouseAdShow");
		
	}

	public void houseAdClicked() {
		logEvent("HouseAdClicked");
		
	}

	public void exitVideoAdsShown() {
		logEvent("ExitVideoAdsShown");
		
	}

	public void videoAdsShown() {
		logEvent("VideoAdsShown");
		
	}

	public void leftAdInventryEmpty() {
		logEvent("EmptyInventry");
	}

	public void rewardedVideoAdShown() {
		logEvent("RewardedVideoAdShown");
		
	}

	public void rewardedVideoAdInventryLeft() {
		logEvent("RewardedVideoEmptyInventry");
		
	}
}
