package com.garlevel.worldofcricket;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;

import com.garlevel.adssdk.AdsConstants;
import com.garlevel.adssdk.RemindersAlerts;
import com.garlevel.worldofcricket.accessories.GlobalStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReminderTest {

	/** With reminders on (house-ad config of an earlier session), a launch sets the day-1 reminder; when it fires, a notification shows and the day-3 one is set. */
	@Test
	public void launchSchedulesReminderChain() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		GlobalStorage.getInstance().init(app, true);
		GlobalStorage.getInstance().addValue("ALARMON", "true");
		new StartGame().start();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
		ShadowAlarmManager.ScheduledAlarm first = reminder(alarms, "1st");
		Intent intent = shadowOf(first.operation).getSavedIntent();

		// the alarm goes off
		new RemindersAlerts().onReceive(app, intent);
		NotificationManager notifications = app.getSystemService(NotificationManager.class);
		String text = shadowOf(shadowOf(notifications).getNotification(0)).getContentText().toString();
		assertTrue(text, Arrays.asList(AdsConstants.NON_REWARD_BASED_ALERTS_TEXT).contains(text));
		ShadowAlarmManager.ScheduledAlarm second = reminder(alarms, "2nd");
		// the first after a day and ten minutes, the second three days on from its firing
		long gap = second.getTriggerAtMs() - first.getTriggerAtMs();
		assertTrue("" + gap, gap >= 2 * 86400000L - 600000L && gap < 2 * 86400000L);
	}

	/** The alarm set for RemindersAlerts with that reminder (the offer timers set alarms too). */
	private static ShadowAlarmManager.ScheduledAlarm reminder(ShadowAlarmManager alarms, String which) {
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			Intent intent = shadowOf(alarm.operation).getSavedIntent();
			if (intent.getComponent() != null && intent.getComponent().getClassName().equals(RemindersAlerts.class.getName())
					&& which.equals(intent.getStringExtra("reminderdata"))) {
				return alarm;
			}
		}
		throw new AssertionError("no " + which + " reminder set");
	}
}
