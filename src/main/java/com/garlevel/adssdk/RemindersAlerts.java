/*
 * Posts one re-engagement notification each time its alarm fires and then schedules the next
 * alarm, forming a chain of reminders. onReceive prepares GlobalStorage and calls showAlert.
 * showAlert loads sound and on/off switches from storage into AdsConstants and AppOnAds, picks a
 * random message, builds the notification and decides whether it plays a sound. resetAlarm tags
 * each alarm "1st", "2nd" or "3rd" in the reminderdata extra; showAlert reads that tag and passes
 * it back to resetAlarm to choose the next delay. cancelAlarms removes the pending alarm through
 * an intent that matches the scheduled one.
 */
package com.garlevel.adssdk;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.mdu.worldfcricket.championship.R;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Random;

public class RemindersAlerts extends BroadcastReceiver {
	private static long timeHold;

	private static String MESSAGE = "";
	
	public static Random random = new Random();
	
	/**
	 * Copies the stored "true"/"false" switches into the shared flags; a missing or other value
	 * leaves a flag as it is, and any exception, such as a non-string value, is ignored.
	 */
	public void reteriveSoundSettings() {
	    try {
        String data = (String) GlobalStorage.getInstance().getValue("snd1st");
        if (data != null && data.equalsIgnoreCase("true")) {
                AdsConstants.PLAY_SOUND_ON_1ST_ALERT = true;
        } else if (data != null && data.equalsIgnoreCase("false")) {
                AdsConstants.PLAY_SOUND_ON_1ST_ALERT = false;
        }
        
        data = (String) GlobalStorage.getInstance().getValue("sndxst");
        if (data != null && data.equalsIgnoreCase("true")) {
                AdsConstants.PLAY_SOUND_ON_XST_ALERT = true;
        } else if (data != null && data.equalsIgnoreCase("false")) {
                AdsConstants.PLAY_SOUND_ON_XST_ALERT = false;
        }
        data = (String) GlobalStorage.getInstance().getValue("ALARMON");
        if (data != null && data.equalsIgnoreCase("true")) {
                AppOnAds.showReminders = true;
        } else if (data != null && data.equalsIgnoreCase("false")) {
                AppOnAds.showReminders = false;
        }
        
	    }catch (Exception e) {
        }
	}
	
    /**
     * Reseeds with the current time, then maps a non-negative draw into min..max by taking it
     * modulo the range size; for min 0 and max 4 the draw modulo 5 lands in 0..4. Calls made
     * within the same millisecond return the same value.
     */
    public static int getRandomNumber(int min, int max) {
		random.setSeed(System.currentTimeMillis());
		int randomNum = Math.abs(random.nextInt());
		int value = min + Math.abs(randomNum % (max - min + 1));
		if(value>max)
			value=max;
		return value;
	}

	/**
	 * rewardDay -1 selects a generic message, and other values select a reward message carrying a
	 * coin amount. Any exception ends the method through the outer catch, so nothing is posted and
	 * no next alarm is set.
	 */
	public void showAlert(Context context, Intent intent, int rewardDay) {
		try {
			reteriveSoundSettings();
			if (AppOnAds.showReminders) {
				if(rewardDay == -1) {
					if (GlobalStorage.getInstance().getValue("KS_USER_CURRENT_INDEX") != null) {
						((Integer)GlobalStorage.getInstance().getValue("KS_USER_CURRENT_INDEX")).intValue();
					}
					MESSAGE = AdsConstants.NON_REWARD_BASED_ALERTS_TEXT[getRandomNumber(0,AdsConstants.NON_REWARD_BASED_ALERTS_TEXT.length-1)];
				} else {	
					// Caps the day at 6 and converts it to a zero-based index, so day 9 uses
					// DAILY_COIN_REWARDS[5]; a value below 1 falls outside the array and ends in
					// the outer catch.
					if(rewardDay > 6){
						rewardDay = 6;
					}
					
					rewardDay--;
					MESSAGE = AdsConstants.REWARD_BASED_ALERTS_TEXT[getRandomNumber(0,AdsConstants.REWARD_BASED_ALERTS_TEXT.length-1)];
					MESSAGE = MESSAGE.replaceAll("xx", AdsConstants.DAILY_COIN_REWARDS[rewardDay]);
				}
				
				String data = null;
				if(intent.getExtras()!= null) {
				  data = intent.getExtras().getString("reminderdata");
				}	
				
				NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
				  
				PackageManager pm = context.getPackageManager();
		        Intent launchIntent = pm.getLaunchIntentForPackage(context.getPackageName());
		        // Opens the app's launcher activity in a new task; FLAG_ONE_SHOT allows the
		        // pending intent to be used once, and FLAG_UPDATE_CURRENT refreshes an existing
		        // one with request code 0.
		        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
				
				PendingIntent contentIntent = PendingIntent.getActivity(context, 0, 
				    launchIntent, 
				        PendingIntent.FLAG_ONE_SHOT
				        | PendingIntent.FLAG_UPDATE_CURRENT);
				  
				NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
				builder.setContentText(MESSAGE);
				builder.setSmallIcon(R.mipmap.notify_icon);
				Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
				builder.setLargeIcon(bm);
				builder.setStyle(new NotificationCompat.BigTextStyle().bigText(MESSAGE));
				builder.setContentTitle(context.getResources().getText(R.string.app_name));
				builder.setAutoCancel(true);
				builder.setContentIntent(contentIntent);
				Notification notif = builder.build();
				
				// Sound is considered only outside night hours: "2nd" and "3rd" follow the
				// later-alert flag, "1st" follows the first-alert flag, and an untagged alarm
				// needs both flags on.
				if (!isNight()) {
					if(data != null) {
						if (data.equalsIgnoreCase("3rd")) {
							if(AdsConstants.PLAY_SOUND_ON_XST_ALERT) {
								notif.defaults |= Notification.DEFAULT_SOUND;
							}
						} else if (data.equalsIgnoreCase("2nd")){
							if(AdsConstants.PLAY_SOUND_ON_XST_ALERT) {
								notif.defaults |= Notification.DEFAULT_SOUND;
							}
						} else if (data.equalsIgnoreCase("1st")){
							if(AdsConstants.PLAY_SOUND_ON_1ST_ALERT) {
								notif.defaults |= Notification.DEFAULT_SOUND;
							}
						}
					} else {
						if(AdsConstants.PLAY_SOUND_ON_1ST_ALERT && AdsConstants.PLAY_SOUND_ON_XST_ALERT) {
							notif.defaults |= Notification.DEFAULT_SOUND;
						}
					}
				}
				
				// Clearing all notifications and then posting with id 0 keeps at most one reminder
				// on screen; the next alarm is then scheduled from this alarm's tag.
				nm.cancelAll();
				nm.notify(0, notif);
				resetAlarm(false, context, data);
				
			}
		} catch (Exception e) {
		}
	}
	/**
	 * Night runs from 23:00 through 10:59 local time, taken from the two-digit hour; if parsing
	 * fails, the hour counts as daytime.
	 */
	private boolean isNight() {
		boolean night = false;
		try {
			String currDate = new SimpleDateFormat("HH").format(new Date(System.currentTimeMillis()));
			float hour = Float.parseFloat(currDate);
			if (hour >= 23 || hour <= 10) {
				night = true;
			}
		} catch (Exception e) {
		}
		return night;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Storage is initialised before showAlert reads the settings from it; a broadcast always
		// gets the generic message, since rewardDay is -1.
		GlobalStorage.getInstance().init(context, false);
		showAlert(context, intent, -1);
	}

	/**
	 * The intent has no extras, but PendingIntent matching ignores extras, so this finds and
	 * cancels the alarm that resetAlarm set for the same class with request code 0.
	 */
	public static void cancelAlarms(Context conext) {
		try {
			AlarmManager am = (AlarmManager) conext.getSystemService(Context.ALARM_SERVICE);
			Intent intent = new Intent(conext, RemindersAlerts.class);
			PendingIntent pendingIntent = PendingIntent.getBroadcast(conext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			am.cancel(pendingIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Schedules the next reminder as a one-time RTC_WAKEUP alarm; reusing request code 0 with
	 * FLAG_UPDATE_CURRENT replaces an earlier alarm and its tag. Order: a launch or untagged call
	 * leads to "1st" after a day and ten minutes, "1st" to "2nd" after three days, and "2nd" or
	 * "3rd" to "3rd" after five days, which then repeats every five days.
	 */
	public static void resetAlarm(boolean calledFromLaunch, Context conext, String data) {
		try {
			if (calledFromLaunch) {
				timeHold = System.currentTimeMillis();
			} else {
				timeHold = System.currentTimeMillis();
			}
			AlarmManager am = (AlarmManager) conext.getSystemService(Context.ALARM_SERVICE);
			Intent intent = new Intent(conext, RemindersAlerts.class);
			if(calledFromLaunch || data == null) {
			  intent.putExtra("reminderdata", "1st");
			  PendingIntent pendingIntent = PendingIntent.getBroadcast(conext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				// one day plus ten minutes
				am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 86400000L + 600000L, pendingIntent);
			} else {
				// An unrecognised tag leaves day at 0 and so schedules "2nd".
				int day = 0;
				if(data != null) {
					if (data.equals("1st")) {
						day = 0;
					} else if (data.equals("2nd")) {
						day = 1;
					} else if (data.equals("3rd")) {
						day = 1;
					}
				}
				if (day == 0) {
				  intent.putExtra("reminderdata", "2nd");
				  PendingIntent pendingIntent = PendingIntent.getBroadcast(conext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
					// three days
					am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 259200000L, pendingIntent);
				} else if (day == 1) {
				  intent.putExtra("reminderdata", "3rd");
				  PendingIntent pendingIntent = PendingIntent.getBroadcast(conext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
					// five days
					am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 432000000L, pendingIntent);
				}
			}
		} catch (Exception e) {
		}
	}
}
