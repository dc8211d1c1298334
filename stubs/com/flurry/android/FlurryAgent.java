// Stand-in for the Flurry analytics SDK; no registry serves it. Events of a started session go to
// the Android log instead of Flurry's servers.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {

	private static final String TAG = "FlurryAgent";
	private static String apiKey;
	private static int sessions;
	private static boolean logEnabled;
	private static boolean logEvents;
	private static int logLevel = Log.WARN;

	private FlurryAgent() {
	}

	public static synchronized void init(Context context, String key) {
		apiKey = key;
	}

	public static synchronized void onStartSession(Context context) {
		sessions++;
		log("session started (" + apiKey + ")");
	}

	public static synchronized void onEndSession(Context context) {
		if (sessions > 0) {
			sessions--;
			log("session ended");
		}
	}

	public static void setLogEnabled(boolean enabled) {
		logEnabled = enabled;
	}

	public static void setLogEvents(boolean enabled) {
		logEvents = enabled;
	}

	public static void setLogLevel(int level) {
		logLevel = level;
	}

	public static void onEvent(String event) {
		logEvent(event, null);
	}

	/**
	 * In this stub an event is kept only after init and setLogEvents(true), and then goes only to
	 * the Android log, where Flurry reports it to its service.
	 */
	public static synchronized void logEvent(String event, Map<String, String> parameters) {
		if (apiKey != null && logEvents) {
			log("event " + event + (parameters == null ? "" : " " + parameters));
		}
	}

	private static void log(String message) {
		if (logEnabled) {
			Log.println(logLevel, TAG, message);
		}
	}
}
