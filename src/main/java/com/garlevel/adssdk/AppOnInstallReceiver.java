package com.garlevel.adssdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Receives the store's INSTALL_REFERRER broadcast and keeps the referrer it brings, for
 * Analytics.initAnalytics to read back once.
 */
public class AppOnInstallReceiver extends BroadcastReceiver {

	private static final String PREFS = "AppOnInstallReceiver";
	private static final String KEY_REFERRER = "referrer";

	@Override
	public void onReceive(Context context, Intent intent) {
		String referrer = intent.getStringExtra(KEY_REFERRER);
		if (referrer != null) {
			context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
					.putString(KEY_REFERRER, referrer).apply();
		}
	}

	/**
	 * The kept referrer (for example "utm_source=google&utm_medium=cpc") under the key "referrer";
	 * empty when none came.
	 */
	public static Map<String, String> retrieveCSIReferrer(Context context) {
		Map<String, String> map = new HashMap<String, String>();
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String referrer = prefs.getString(KEY_REFERRER, null);
		if (referrer != null) {
			map.put(KEY_REFERRER, referrer);
		}
		return map;
	}
}
