/*
 * Runs two countdown rewards, an 8-hour limited offer (index 0) and a 30-hour wait before the next
 * offer (index 1), both measured against server time from GlobalTimer. When a countdown first
 * starts, the current server time is saved in GlobalStorage under a per-reward key, and later
 * starts turn the elapsed server time into a device-clock start in rewardStartTimer. Each started
 * countdown schedules an in-process Timer task and an AlarmManager broadcast back to this
 * receiver, both due at start plus duration. The static CURRENCY_STATUS array is shared by every
 * instance and drives the text from getCurrentTimeText; rewardClaimed clears the saved start and
 * restarts the countdown.
 */
package com.garlevel.timerrewards;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamProPopUp;

import java.util.Timer;
import java.util.TimerTask;

public class TimerRewardsEngine extends BroadcastReceiver {

	/**
	 * Indices into the parallel arrays below; index 1 is skipped by onReceive and gated by a
	 * different AllTeamProPopUp flag than index 0.
	 */
	public static int LIMITED_OFFER_TIME = 0, NEXT_LIMITED_OFFER_WAIT_TIME=1;
	/**
	 * Names are appended to ENTRY_FOR_STORING_SERVER_TIME to form each reward's storage key, so
	 * renaming one orphans any start time already saved.
	 */
	private static String[] REWARD_CURRENCY = { "limited Offer Time",
		"limited Offer Wait Time" };
	/**
	 * Durations in milliseconds: 28,800,000 for 8 hours and 108,000,000 for 30 hours, both within
	 * int range.
	 */
	private static int[] REWARD_CURRENCY_TIMER = { 8 * 60 * 60 * 1000, 30 * 60 * 60 * 1000 };

	private static String MESSAGE_TEXT = "Your xx are waiting for you!";
	private static int EXTRA_CHECK_TIME = 2000;

	// status per reward: 0 fetching, 1 network error, 2 reward available, 3 timer running
	private static int[] CURRENCY_STATUS = new int[REWARD_CURRENCY_TIMER.length];
	private static String ENTRY_FOR_STORING_SERVER_TIME = "REWARD_TIME_SERVER_";
	/**
	 * Device-clock millisecond start of each countdown, set only by localInitRewardTimer and read
	 * by getCurrentTimeText.
	 */
	private static long[] rewardStartTimer = new long[REWARD_CURRENCY_TIMER.length];
	TimerRewardListener timerRewardListener;
	private long serverStoredDate = -1;
	/**
	 * One Timer per reward index, created on first use and reused for later schedules.
	 */
	Timer[] timers = new Timer[REWARD_CURRENCY_TIMER.length];

	/**
	 * Returns true and marks the reward available only when server time is known, a start is
	 * saved, and more than the duration has passed; e.g. saved 0, server now 28,800,001 ms gives
	 * true for index 0.
	 */
	private boolean localCheck(int currIndex) {
		// only when the global time is available
		if ((GlobalTimer.getGlobalTimerInst().getCurrentGlobalTimeStatus() == 2)) {
			String currencyName = REWARD_CURRENCY[currIndex];
			// get the start time saved in storage
			if (GlobalStorage.getInstance().getValue(
					ENTRY_FOR_STORING_SERVER_TIME + currencyName) != null) {
				serverStoredDate = Long.parseLong((String) GlobalStorage
						.getInstance().getValue(
								ENTRY_FOR_STORING_SERVER_TIME + currencyName));
				long currentServerTime = GlobalTimer.getGlobalTimerInst()
						.getCurrentGlobalTime();

				long diffrence = currentServerTime - serverStoredDate;
				if (diffrence > getCurrecyTime(currIndex )) {

					CURRENCY_STATUS[currIndex] = 2;
					return true;

				}
			}
		}
		return false;
	}


	/**
	 * Looks up the duration in milliseconds; an index outside 0..1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static int getCurrecyTime(int index ){
		{
			
			return REWARD_CURRENCY_TIMER[index];
			
		}
		
	}

	private void showAlert(Context context, Intent intent) {

	}

	@Override
	public void onReceive(Context context, Intent intent) {

		// The receiver may run when nothing else has initialised storage, so it does that first.
		if (!GlobalStorage.getInstance().isInit()) {
			GlobalStorage.getInstance().init(context, false);
		}

		int index = -1;
		if (intent.getExtras() != null) {
			// getInt yields 0 when the key is absent, so -1 survives only when there are no extras
			// at all, and is then mapped to 0.
			index = Integer.valueOf(intent.getExtras().getInt(
					"reward_data_index"));
		}
		if (index == -1)
			index = 0;
		if (index != NEXT_LIMITED_OFFER_WAIT_TIME)
			showAlert(context, intent);

	}

	/**
	 * Request code equals the index and FLAG_UPDATE_CURRENT is used, so each reward keeps a single
	 * pending broadcast that later calls replace; time is device wall-clock milliseconds.
	 */
	public static void resetAlarm(Context conext, int index, long time) {
		try {
			AlarmManager am = (AlarmManager) conext
					.getSystemService(Context.ALARM_SERVICE);
			Intent intent = new Intent(conext, TimerRewardsEngine.class);
			intent.putExtra("reward_data_index", index);
			PendingIntent pendingIntent = PendingIntent.getBroadcast(conext,
					index, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			am.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
		} catch (Exception e) {

		}
	}

	public void setTimerRewardListener(TimerRewardListener timerRewardListener) {
		this.timerRewardListener = timerRewardListener;
	}

	/**
	 * Returns the live static array, not a copy, so writes by the caller change the engine's
	 * state.
	 */
	public static int[] getCURRENCY_STATUS() {
		return CURRENCY_STATUS;
	}

	public String getCurrentTimeText(int currencyIndex) {
		GlobalTimer.getGlobalTimerInst().tryToRevive();
		String s;

		// Status codes: 2 available, 1 network error, 0 fetching; anything else (3) means a
		// countdown is running and remaining time is shown.
		if (CURRENCY_STATUS[currencyIndex] == 2) {
			s = "Available";
		} else if (CURRENCY_STATUS[currencyIndex] == 1) {
			s = "Check Network.";
		} else if (CURRENCY_STATUS[currencyIndex] == 0) {
			s = "Featching";
		} else {
			if (localCheck(currencyIndex)&&timerRewardListener != null
					&&CURRENCY_STATUS[currencyIndex]!=2) {
				CURRENCY_STATUS[currencyIndex] = 2;
				if (timerRewardListener != null)
					timerRewardListener.timerCompleted(currencyIndex);
			}
				
			
			int currencyTime = getCurrecyTime(currencyIndex );
			// Remaining time; e.g. 18,187 s left on the 8-hour reward gives min 303, hours 5 and
			// the text "05:03:07".
			long seconds = (rewardStartTimer[currencyIndex] + currencyTime - System
					.currentTimeMillis()) / 1000;
			long min = seconds / 60;
			long hours = min / 60;

			if (currencyTime > (60 * 60 * 1000)) {

				// A day or more left shows whole days by integer division, e.g. 26 hours shows "1
				// day".
				if (hours >= 24) {

					if (hours / 24 > 1) {
						s = hours / 24 + " days";
					}else{
						s = hours / 24 + " day";
						
					}

				} else {
					s = getconvertToTwo("" + hours) + ":"
							+ getconvertToTwo("" + (min % 60)) + ":"
							+ getconvertToTwo("" + (seconds % 60));
				}

			} else if (currencyTime >= (60 * 1000)) {

				s = getconvertToTwo("" + (min % 60)) + ":"
						+ getconvertToTwo("" + (seconds % 60));
			} else {
				s = getconvertToTwo("" + (seconds % 60));
			}
		}

		return s;
	}

	/**
	 * Left-pads with zeros to at least two characters: "7" becomes "07", "123" is unchanged.
	 */
	private String getconvertToTwo(String text) {
		while (text.length() < 2) {
			text = "0" + text;
		}
		return text;
	}

	public void rewardClaimed(int currID, Context context) {
		GlobalStorage.getInstance().remove(
				ENTRY_FOR_STORING_SERVER_TIME + REWARD_CURRENCY[currID]);
		// Removing the key first makes localInitRewardTimer record a fresh start from the current
		// server time.
		CURRENCY_STATUS[currID] = 0;
		initRewardTimer(context, currID);
		// Status 2 here is remapped from the global timer status: 1 to fetching, 0 to network
		// error, otherwise running.
		if (CURRENCY_STATUS[currID] == 2) {

			if (GlobalTimer.getGlobalTimerInst().getCurrentGlobalTimeStatus() == 1) {
				CURRENCY_STATUS[currID] = 0;
			} else if (GlobalTimer.getGlobalTimerInst()
					.getCurrentGlobalTimeStatus() == 0) {
				// network error
				CURRENCY_STATUS[currID] = 1;
			} else {
				CURRENCY_STATUS[currID] = 3;
			}
		}
	}

	public void initRewardTimer(final Context context, final int index) {

		if (!GlobalStorage.getInstance().isInit()) {
			GlobalStorage.getInstance().init(context, false);
		}// end of condition

		if (GlobalTimer.getGlobalTimerInst().getCurrentGlobalTimeStatus() == 2) {
			// Index 1 starts only once IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START is set, index 0
			// only once IS_LIMITED_OFFER_PACK_OPENED is set; other indices always pass.
			if((index!=NEXT_LIMITED_OFFER_WAIT_TIME||AllTeamProPopUp.IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START)&&(index!=LIMITED_OFFER_TIME|| AllTeamProPopUp.IS_LIMITED_OFFER_PACK_OPENED))
			localInitRewardTimer(context, index);
		}
		else {

			// An already available reward keeps status 2 while the server time is fetched.
			if (CURRENCY_STATUS[index] != 2)
				CURRENCY_STATUS[index] = 0;
			// The listener defers the start until prepareTimer reports success or failure.
			GlobalTimer.getGlobalTimerInst().setTimerListener(
					new GlobalTimerListener() {

						@Override
						public void timerError() {

							if (CURRENCY_STATUS[index] != 2)
								CURRENCY_STATUS[index] = 1;
						}

						@Override
						public void timerAvailable() {
							if((index!=NEXT_LIMITED_OFFER_WAIT_TIME||AllTeamProPopUp.IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START)&&(index!=LIMITED_OFFER_TIME|| AllTeamProPopUp.IS_LIMITED_OFFER_PACK_OPENED))
								localInitRewardTimer(context, index);
						}
					});
			GlobalTimer.getGlobalTimerInst().prepareTimer();

		}

	}

	public void startTimerRewardEngine(final Context context) {

		if (GlobalTimer.getGlobalTimerInst().getCurrentGlobalTimeStatus() == 2) {

			for (int j = 0; j < REWARD_CURRENCY.length; j++) {

				if (GlobalTimer.getGlobalTimerInst()
						.getCurrentGlobalTimeStatus() == 2) {

					// Available rewards are left alone; the rest are marked fetching and then
					// started if their flag allows.
					if (CURRENCY_STATUS[j] != 2) {
						CURRENCY_STATUS[j] = 0;
						final int index = j;
						if((index!=NEXT_LIMITED_OFFER_WAIT_TIME||AllTeamProPopUp.IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START)&&(index!=LIMITED_OFFER_TIME|| AllTeamProPopUp.IS_LIMITED_OFFER_PACK_OPENED))
							localInitRewardTimer(context, index);
					}

				}

			}// end of for
		}
		else {
			// wait for the global time before starting the timers

			for (int j = 0; j < REWARD_CURRENCY.length; j++) {
				CURRENCY_STATUS[j] = 0;
			}

			GlobalTimer.getGlobalTimerInst().prepareTimer();
			GlobalTimer.getGlobalTimerInst().setTimerListener(
					new GlobalTimerListener() {

						@Override
						public void timerError() {

							for (int j = 0; j < REWARD_CURRENCY.length; j++) {
								if (CURRENCY_STATUS[j] != 2)
									CURRENCY_STATUS[j] = 1;

							} // end of for

						}

						@Override
						public void timerAvailable() {

							for (int j = 0; j < REWARD_CURRENCY.length; j++) {

								if (CURRENCY_STATUS[j] != 2) {
									CURRENCY_STATUS[j] = 0;

									final int index = j;
									if((index!=NEXT_LIMITED_OFFER_WAIT_TIME|| AllTeamProPopUp.IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START)&&(index!=LIMITED_OFFER_TIME|| AllTeamProPopUp.IS_LIMITED_OFFER_PACK_OPENED))
									localInitRewardTimer(context, index);
							
									
								}

							} // end of for

						}
					});

		} // end of else
	}// end of method

	/**
	 * Synchronized because it runs from direct calls and from GlobalTimer listener callbacks.
	 */
	synchronized private void localInitRewardTimer(final Context context,
			final int index) {

		if (!GlobalStorage.getInstance().isInit()) {
			GlobalStorage.getInstance().init(context, false);
		}// end of condition

		if (CURRENCY_STATUS[index] == 2) {

			return;
		}

		if (GlobalStorage.getInstance().getValue(
				ENTRY_FOR_STORING_SERVER_TIME + REWARD_CURRENCY[index]) != null) {

			if (localCheck(index)) {

				CURRENCY_STATUS[index] = 2;
				if (timerRewardListener != null) {
					timerRewardListener.timerCompleted(index);
				}

				return;

			}
			
			serverStoredDate = Long.parseLong((String) GlobalStorage
					.getInstance().getValue(
							ENTRY_FOR_STORING_SERVER_TIME
									+ REWARD_CURRENCY[index]));
			// Maps server elapsed time onto the device clock: saved server 1,000,000, server now
			// 1,600,000 and device now 5,000,000 give a start of 4,400,000.
			rewardStartTimer[index] = System.currentTimeMillis()
					- (GlobalTimer.getGlobalTimerInst().getCurrentGlobalTime() - serverStoredDate);

		} else {

			rewardStartTimer[index] = System.currentTimeMillis();
			GlobalStorage.getInstance().addValue(
					ENTRY_FOR_STORING_SERVER_TIME + REWARD_CURRENCY[index],
					GlobalTimer.getGlobalTimerInst().getCurrentGlobalTime()
							+ "");
		}

		int currencyTime = getCurrecyTime(index );

		resetAlarm(context, index, rewardStartTimer[index] + currencyTime);

		if (timers[index] == null)
			timers[index] = new Timer();

		
		// A start already past its duration yields a negative delay, clamped to 0 so the task runs
		// at once.
		long delay=rewardStartTimer[index] + currencyTime - System.currentTimeMillis();
		if(delay<0)
		{
			delay= 0;
		}
		
		timers[index].schedule(new TimerTask() {

			@Override
			public void run() {

				// The listener is told only on the first change to available.
				if (timerRewardListener != null&&CURRENCY_STATUS[index] != 2) {
					CURRENCY_STATUS[index] = 2;
					timerRewardListener.timerCompleted(index);
				} else
					CURRENCY_STATUS[index] = 2;

			}
		}, delay);

		CURRENCY_STATUS[index] = 3;

	}

}
