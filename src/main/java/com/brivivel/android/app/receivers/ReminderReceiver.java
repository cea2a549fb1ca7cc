/*
 * Schedules, cancels and shows session reminders. setAlarm and cancel build the same broadcast
 * intent from an id held in its data URI, and PendingIntent matching ignores extras, so both calls
 * address one alarm. onReceive reads the extras back and posts a notification whose tap opens
 * MainActivity for the stored app id and event.
 */
package com.brivivel.android.app.receivers;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.model.briefcase.ScheduleBriefcase;

import org.joda.time.DateTime;

/**
 * Session reminders: an alarm set the given minutes before a session starts shows a notification
 * that opens the session's app stage.
 */
public class ReminderReceiver extends BroadcastReceiver {

    /**
     * These are extra keys prefixed with the class name, and onReceive reads back what setAlarm
     * puts under them.
     */
    private static final String EXTRA_APP_ID = "ReminderReceiver.EXTRA_APP_ID";
    private static final String EXTRA_EVENT = "ReminderReceiver.EXTRA_EVENT";
    private static final String EXTRA_TITLE = "ReminderReceiver.EXTRA_TITLE";
    /**
     * This is the notification channel id, used from API 26 on; the channel's visible name comes
     * from R.string.reminders.
     */
    private static final String CHANNEL = "reminders";

    public static void setAlarm(Context context, String appId, String event, String sessionId, String title,
                                DateTime start, int reminderMinutes) {
        // keyed like the session's schedule briefcase, whose id cancel is given
        final Intent intent = intent(context, ScheduleBriefcase.SCHEDULE + ":" + sessionId)
                .putExtra(EXTRA_APP_ID, appId)
                .putExtra(EXTRA_EVENT, event)
                .putExtra(EXTRA_TITLE, title);
        // The alarm fires on the wall clock at start minus reminderMinutes; for example, a 10:00
        // start with 15 gives 9:45. A time already past fires at once. Setting the same session
        // again replaces its alarm, and FLAG_UPDATE_CURRENT replaces its extras.
        alarmManager(context).set(AlarmManager.RTC_WAKEUP, start.minusMinutes(reminderMinutes).getMillis(),
                PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    public static void cancel(Context context, String id) {
        // Only the id has to match the one setAlarm used. This intent carries no extras, and
        // extras do not count when matching.
        alarmManager(context).cancel(PendingIntent.getBroadcast(context, 0, intent(context, id),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    private static Intent intent(Context context, String id) {
        return new Intent(context, ReminderReceiver.class).setData(Uri.fromParts("reminder", id, null));
    }

    private static AlarmManager alarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final Intent open = new Intent(context, MainActivity.class);
        BaseAppActivity.putArgs(open, intent.getStringExtra(EXTRA_APP_ID), intent.getStringExtra(EXTRA_EVENT));
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.reminders), NotificationManager.IMPORTANCE_DEFAULT));
        }
        final Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, CHANNEL) : new Notification.Builder(context);
        // The tag is the data URI and the id is 0, so each session has one notification, and a
        // repeat replaces it. The content intent's request code is that URI's hash because the
        // MainActivity intents differ only in extras. A shared code would let FLAG_UPDATE_CURRENT
        // overwrite the stage stored for other reminders.
        manager.notify(intent.getData().toString(), 0, builder
                .setSmallIcon(R.drawable.ic_reminder_notification)
                .setContentTitle(intent.getStringExtra(EXTRA_TITLE))
                .setContentText(context.getString(R.string.reminder_session_starts))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, intent.getData().toString().hashCode(), open,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build());
    }
}
