/*
 * Static state and helpers that start and tear down the periodic work around position sending.
 * This covers an alarm that fires SendIamAliveBroadcastReceiver, a shut-off alarm, Handler loops
 * for events and pings, and four SimpleTimers for map objects, e-tracks, dogs and users, each
 * wrapping one fetch task that checks login itself. stopAllTimers tears all of these down. It
 * clears the handler fields, which makes PeriodicEventPoster and PeriodicPingTask stop
 * rescheduling themselves.
 */
package app.background.tasks;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import androidx.work.impl.WorkManagerImpl;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.timers.SendIamAliveBroadcastReceiver;
import com.application.hunting.timers.SendPositionToServerService;
import com.application.hunting.timers.ShutOffBroadcastReceiver;
import com.application.hunting.timers.SimpleTimer;

/**
 * Schedules and cancels the alarms, handlers and timers used while positions are sent.
 */
public abstract class PositionTimerScheduler {
    public static Intent alarmIntent;
    public static PendingIntent aliveAlarmIntent;
    public static PeriodicEventPoster eventRunnable;
    /**
     * Null means no event loop is running; PeriodicEventPoster checks it before posting itself
     * again.
     */
    public static Handler eventHandler = null;
    public static PendingIntent shutOffAlarmIntent = null;
    public static final SimpleTimer mapObjectsTimer = new SimpleTimer(new RefreshMapObjectsTask(), 15000L, true, "Fetch Map Objects Again", false);
    public static final SimpleTimer eTracksTimer = new SimpleTimer(new FetchETracksTask(), 15000L, true, "Fetch ETracks Again", false);
    public static final SimpleTimer dogsTimer = new SimpleTimer(new FetchDogsTask(), 15000L, true, "Fetch Dogs Again", false);
    public static final SimpleTimer usersTimer = new SimpleTimer(new FetchUsersTask(), 15000L, true, "Fetch Users Again", false);
    /**
     * Null stops PeriodicPingTask from posting itself again.
     */
    public static Handler pingHandler = null;
    public static PeriodicPingTask pingRunnable = null;

    /**
     * Looks up AlarmManager through the app context by the "alarm" service name; it relies on
     * appContext being set.
     */
    public static AlarmManager getAlarmManager() {
        return (AlarmManager) EasyhuntApp.appContext.getSystemService("alarm");
    }

    public static void scheduleAliveAlarm() {
        if (EasyhuntApp.appContext == null) {
            return;
        }
        // Cancelling the previous PendingIntent first keeps at most one alive alarm pending.
        if (aliveAlarmIntent != null) {
            getAlarmManager().cancel(aliveAlarmIntent);
        }
        // Wall-clock trigger time, matching alarm type 0 (RTC_WAKEUP) used below; with an interval
        // of 60000 the alarm fires one minute from now.
        long triggerTime = System.currentTimeMillis() + EasyhuntApp.aliveAlarmIntervalMillis;
        Intent intent = new Intent(EasyhuntApp.appContext, SendIamAliveBroadcastReceiver.class);
        // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT from Android 12 on, else FLAG_UPDATE_CURRENT
        int flag = Build.VERSION.SDK_INT >= 31 ? 167772160 : 134217728;
        // Request code 2346 keeps this PendingIntent distinct from the shut-off one built with
        // 2345.
        aliveAlarmIntent = PendingIntent.getBroadcast(EasyhuntApp.appContext, 2346, intent, flag);
        // setAndAllowWhileIdle fires once, even in Doze; another alarm needs another call to this
        // method.
        getAlarmManager().setAndAllowWhileIdle(0, triggerTime, aliveAlarmIntent);
    }

    public static void stopAllTimers() {
        stopEventHandler();
        if (pingHandler != null) {
            pingHandler.removeCallbacks(pingRunnable);
            pingHandler = null;
        }
        String tag = SendPositionToServerService.TAG;
        // The preference is cleared before updateServiceState, so the service sees that it may no
        // longer run.
        AppPreferences.getPrefs().edit().putBoolean("sendPositionServiceAllowedToRunPref", false).apply();
        SendPositionToServerService.updateServiceState();
        if (aliveAlarmIntent != null) {
            getAlarmManager().cancel(aliveAlarmIntent);
            aliveAlarmIntent = null;
        }
        Context context = EasyhuntApp.appContext;
        if (context != null) {
            // Cancels WorkManager jobs tagged KEEP_APP_ALIVE_REQUEST_TAG; this is skipped when
            // there is no context.
            WorkManagerImpl.getInstance(context).cancelAllWorkByTag("KEEP_APP_ALIVE_REQUEST_TAG");
        }
        // With no reference held, an equal PendingIntent is rebuilt from the same receiver and
        // request code, so the cancel below still removes a shut-off alarm set earlier.
        if (shutOffAlarmIntent == null) {
            Intent intent = new Intent(EasyhuntApp.appContext, ShutOffBroadcastReceiver.class);
            // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT from Android 12 on, else FLAG_UPDATE_CURRENT
            int flag = Build.VERSION.SDK_INT >= 31 ? 167772160 : 134217728;
            shutOffAlarmIntent = PendingIntent.getBroadcast(EasyhuntApp.appContext, 2345, intent, flag);
        }
        if (shutOffAlarmIntent != null) {
            getAlarmManager().cancel(shutOffAlarmIntent);
            shutOffAlarmIntent = null;
        }
        mapObjectsTimer.disable();
        eTracksTimer.disable();
        dogsTimer.disable();
        usersTimer.disable();
    }

    /**
     * Once the handler has been cleared, further calls do nothing.
     */
    public static void stopEventHandler() {
        if (eventHandler != null) {
            eventHandler.removeCallbacks(eventRunnable);
            eventHandler = null;
        }
    }
}
