/*
 * Checks the two reminders set up at boot. A boot broadcast must schedule a daily repeating alarm
 * at 21:00 for AlarmBroadCast and a one-shot alarm for AlarmWeekBroadCast at Saturday 10:00 of the
 * current week. Firing the alarms must post notifications 1 and 2, titled in the device language
 * and cancelled on tap, whose tap starts takoyakiActionPay. The default time zone and locale are
 * changed per case and restored after each test.
 */
package takoyaki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.seltenia.takoyakiActionPay.AlarmBroadCast;
import com.seltenia.takoyakiActionPay.AlarmWeekBroadCast;
import com.seltenia.takoyakiActionPay.takoyakiActionPay;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    final Application app = RuntimeEnvironment.getApplication();
    final TimeZone zone = TimeZone.getDefault();
    final Locale locale = Locale.getDefault();

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    /** Puts the local clock at the hour with a fixed-offset zone, then boots. */
    List<ScheduledAlarm> bootAt(int hour) {
        // The local hour is set by moving the default time zone, not the clock.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The offset is folded into -12..+11: at 15 UTC, hour 10 gives floorMod(-5 + 12, 24) - 12
        // = -5, so GMT-5; hour 22 gives floorMod(7 + 12, 24) - 12 = 7, so GMT+7.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", Math.floorMod(hour - utcHour + 12, 24) - 12)));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    static ScheduledAlarm alarmFor(List<ScheduledAlarm> alarms, Class<?> receiver) {
        for (ScheduledAlarm alarm : alarms) {
            // Alarms are matched by the receiver class in the pending intent's saved intent, not
            // by their order in the list.
            if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(receiver.getName())) {
                return alarm;
            }
        }
        throw new AssertionError("no alarm for " + receiver);
    }

    @Test
    public void bootSetsTheDailyAlarmAt21AndTheSaturdayAlarm() {
        // 10 and 22 fall on either side of 21, so the daily alarm must be today for one and
        // tomorrow for the other.
        for (int hour : new int[] {10, 22}) {
            List<ScheduledAlarm> alarms = bootAt(hour);
            assertEquals(2, alarms.size());

            ScheduledAlarm daily = alarmFor(alarms, AlarmBroadCast.class);
            Calendar expected = Calendar.getInstance();
            expected.add(Calendar.DATE, hour < 21 ? 0 : 1);
            expected.set(Calendar.HOUR_OF_DAY, 21);
            expected.set(Calendar.MINUTE, 0);
            expected.set(Calendar.SECOND, 0);
            // Compared in whole seconds, because expected keeps the milliseconds of the current
            // time.
            assertEquals(expected.getTimeInMillis() / 1000, daily.triggerAtTime / 1000);
            // One day in milliseconds.
            assertEquals(86_400_000L, daily.interval);
            assertEquals(AlarmManager.RTC_WAKEUP, daily.type);

            ScheduledAlarm weekly = alarmFor(alarms, AlarmWeekBroadCast.class);
            Calendar saturday = Calendar.getInstance();
            // The week is read from the current time before the calendar is moved to the trigger
            // time, so the Saturday must fall in this week.
            int week = saturday.get(Calendar.WEEK_OF_YEAR);
            saturday.setTimeInMillis(weekly.triggerAtTime);
            assertEquals(week, saturday.get(Calendar.WEEK_OF_YEAR));
            assertEquals(Calendar.SATURDAY, saturday.get(Calendar.DAY_OF_WEEK));
            assertEquals(10, saturday.get(Calendar.HOUR_OF_DAY));
            assertEquals(0, saturday.get(Calendar.MINUTE));
            // An interval of 0 marks the weekly alarm as one-shot.
            assertEquals(0, weekly.interval);
        }
    }

    @Test
    public void alarmsPostBothRemindersInTheDeviceLanguageAndATapOpensTheGame() throws Exception {
        String[][] texts = {
            {"ko-KR", "내일을 위해서 휴식하면서 함께 놀아주세요.", "상큼한 주말! 당신은 무엇을 하고 있나요?"},
            {"zh-TW", "要完成了一天的遊戲。", "清新的週末！你在做什麼呢？"},
            {"ja-JP", "さわやかな週末にあなたは何をしていますか", "爽やか週末！何がこれをやっている？"},
            {"fr-FR", "To finish out the day with a game.", "A refreshing weekend! What are you doing this?"},
        };
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        for (String[] text : texts) {
            // fr-FR has no texts of its own, so the English titles are expected for it.
            Locale.setDefault(Locale.forLanguageTag(text[0]));
            // Each case reboots, which schedules both alarms again, and then every alarm is fired
            // at once.
            for (ScheduledAlarm alarm : bootAt(10)) {
                alarm.operation.send();
            }
            shadowOf(Looper.getMainLooper()).idle();
            for (int id = 1; id <= 2; id++) {
                Notification notification = shadowOf(manager).getNotification(id);
                assertEquals(text[id], shadowOf(notification).getContentTitle());
                assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
                // Tapping each notification must start takoyakiActionPay.
                notification.contentIntent.send();
                assertEquals(takoyakiActionPay.class.getName(),
                        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }
}
