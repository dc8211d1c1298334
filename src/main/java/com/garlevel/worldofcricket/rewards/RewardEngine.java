/*
 * Decides on a background thread whether a daily reward is due. It compares network time, fetched
 * over NTP, with the last stored server time and day of month kept in GlobalStorage. A stored day
 * counter rises by one when the day changes. checkReward loads the counter and starts the thread,
 * and run fetches the time, decides and answers through the callback. updateDatabase controls
 * whether new values are written back.
 */
package com.garlevel.worldofcricket.rewards;

import android.content.Context;
import android.util.Log;

import com.garlevel.worldofcricket.accessories.GlobalStorage;

import java.net.InetAddress;
import java.sql.Date;

import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.TimeInfo;

public class RewardEngine implements Runnable {
	private static String ENTRY_FOR_STORING_DAY_COUNTER = "ENTRY_FOR_STORING_DAY_COUNTER";
	private static String ENTRY_FOR_STORING_SERVER_TIME = "REWARD_TIME_SERVER";
	private static String ENTRY_FOR_STORING_DAY_SERVER = "ENTRY_FOR_STORING_DAY_SERVER";
	RewardCallBack callBack;
	private int daysCounter = 1;
	private long serverStoredDate = -1;
	private int serverStoredDayOfMonth = -1;
	private long currentServerDate = -1;
	private Context conext;
	private static Object sync = new Object();
	private boolean isRewardShown = false;
	private boolean updateDatabase = false;

	public void checkReward(RewardCallBack callBack, Context conext, boolean updateDatabase) {
		this.updateDatabase = updateDatabase;
		this.callBack = callBack;
		this.conext = conext;
		try {
			// -1 means no counter has been stored yet, which run treats as a first visit.
			daysCounter = -1;
			if (GlobalStorage.getInstance().getValue(ENTRY_FOR_STORING_DAY_COUNTER) != null)
				daysCounter = Integer.parseInt((String) GlobalStorage.getInstance().getValue(ENTRY_FOR_STORING_DAY_COUNTER));
			new Thread(this).start();
		} catch (Exception e) {

		}
	}

	private void storeAndUpdateDatesFromServer() throws Exception {
		// Stored values are read only when a stored time exists, and the day entry is expected to
		// be present alongside it.
		if (GlobalStorage.getInstance().getValue(ENTRY_FOR_STORING_SERVER_TIME) != null) {
			serverStoredDate = Long.parseLong((String) GlobalStorage.getInstance().getValue(ENTRY_FOR_STORING_SERVER_TIME));
			serverStoredDayOfMonth = Integer.parseInt((String) GlobalStorage.getInstance().getValue(ENTRY_FOR_STORING_DAY_SERVER));
		}
		NTPUDPClient timeClient = new NTPUDPClient();
		timeClient.setDefaultTimeout(10000);
		TimeInfo timeInfo;
		try {
			// Host and port can be overridden through system properties. They default to a NIST
			// server and port 123, with a 10-second timeout.
			InetAddress inetAddress = InetAddress.getByName(System.getProperty("ntp.host", "time-a.nist.gov"));
			timeInfo = timeClient.getTime(inetAddress, Integer.getInteger("ntp.port", 123));
		} finally {
			timeClient.close();
		}
		// Converts the server's transmit timestamp to Java epoch milliseconds.
		currentServerDate = (timeInfo.getMessage().getTransmitTimeStamp().getTime());

		int day = getDay(currentServerDate);
		if (updateDatabase) {
			GlobalStorage.getInstance().addValue(ENTRY_FOR_STORING_SERVER_TIME, currentServerDate + "");
			GlobalStorage.getInstance().addValue(ENTRY_FOR_STORING_DAY_SERVER, day + "");
		}
	}

	public void run() {

		try {
			storeAndUpdateDatesFromServer();
		} catch (Exception e) {
			Log.v("RewardLog", "returned  1");
			e.printStackTrace(); 
			if (callBack != null)
				callBack.nothingRetured();
			return;
		}

		// First visit: the counter starts at 1 and the reward is shown at once without comparing
		// dates.
		if (daysCounter == -1) {
			if (currentServerDate != -1) {
				daysCounter = 1;
				if (updateDatabase)
					GlobalStorage.getInstance().addValue(ENTRY_FOR_STORING_DAY_COUNTER, daysCounter + "");

			}

			if (callBack != null && daysCounter != -1) {

				showReward();
				return;
			}

		}

		if (currentServerDate != -1 && serverStoredDate != -1) {
			int day = getDay(currentServerDate);
			// A reward needs both a different day of month and a later time. For example, stored
			// day 14 and now day 15 moves the counter from 3 to 4. The step is one however many
			// days have passed.
			if (serverStoredDayOfMonth != day && currentServerDate > serverStoredDate) {

				daysCounter++;
				if (updateDatabase)
					GlobalStorage.getInstance().addValue(ENTRY_FOR_STORING_DAY_COUNTER, daysCounter + "");
			} else {
				if (callBack != null) {
					Log.v("RewardLog", "returned  2");
					callBack.nothingRetured();
				}
				return;
			}

		}
		// Also reached when no server time was stored, which shows the existing counter.
		if (callBack != null && daysCounter != -1)
			showReward();
		else if (callBack != null) {
			Log.v("RewardLog", "returned  3");
			callBack.nothingRetured();

		}

	}

	/**
	 * isRewardShown limits each engine instance to one showReward callback. The lock object is
	 * static, so it is shared by every instance.
	 */
	private synchronized void showReward() {
		synchronized (sync) {
			Log.v("RewardLog", "current isRewad shown" + isRewardShown);
			if (!isRewardShown) {
				callBack.showReward(daysCounter);
				isRewardShown = true;
			}
		}

	}

	/**
	 * Returns the day of month in the device's default time zone.
	 */
	private int getDay(long time) {
		Date aDate = new Date(time);
		java.util.Calendar cal = java.util.Calendar.getInstance();
		cal.setTime(aDate);

		int dayOfMonth = cal.get(java.util.Calendar.DAY_OF_MONTH);
		return dayOfMonth;
	}
}
