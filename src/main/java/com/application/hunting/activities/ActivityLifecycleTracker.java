/*
 * Counts started versus stopped activities to tell when the app leaves and returns to the
 * foreground, and uses that to arm and disarm a shut-off alarm for position tracking. The alarm's
 * PendingIntent is kept in the static PositionTimerScheduler.shutOffAlarmIntent. The start path
 * and the stop path both rebuild it lazily with the same receiver class and request code. On a
 * return to the foreground it also restores the position service's allowed-to-run flag when a
 * marker preference saved that state. analyticsTracker must be assigned before the first activity
 * is created.
 */
package com.application.hunting.activities;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.RemovePrefs;
import com.application.hunting.timers.SendPositionToServerService;
import com.application.hunting.timers.ShutOffBroadcastReceiver;
import com.application.hunting.utils.LanguageUtils;
import localization.StringProvider;
import app.background.tasks.PositionTimerScheduler;
import app.tracking.ActivityWindowTracker;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public StringProvider analyticsTracker;
    /**
     * Neither counter is ever reset. startedActivityCount minus stoppedActivityCount is the number
     * of activities that are currently started.
     */
    public int startedActivityCount;
    public int stoppedActivityCount;

    @Override
    public void onActivityCreated(
        Activity activity, Bundle savedInstanceState
    ) {
        StringProvider provider = analyticsTracker;
        // The language is pushed only when the provider holds translations. Otherwise the provider
        // is left untouched.
        if (provider.hasTranslations()) {
            provider.setLanguage(LanguageUtils.getLanguageCode());
        }
    }

    @Override
    public void onActivityStarted(
        Activity activity
    ) {
        // First activity started after the app went to the background: cancel the pending shut-off alarm
        if (++startedActivityCount == stoppedActivityCount + 1) {
            // When the static is empty, for example in a fresh process, an equivalent
            // PendingIntent is rebuilt (ShutOffBroadcastReceiver, request code 2345). Because
            // PendingIntents with the same intent and request code match, cancel still removes an
            // alarm that was set earlier.
            if (PositionTimerScheduler.shutOffAlarmIntent == null) {
                Intent intent2 = new Intent(
                    EasyhuntApp.appContext,
                    ShutOffBroadcastReceiver.class
                );
                // API 31 and later require an explicit mutability flag, so FLAG_MUTABLE is added
                // only there.
                PositionTimerScheduler.shutOffAlarmIntent = PendingIntent.getBroadcast(
                    EasyhuntApp.appContext,
                    2345,
                    intent2,
                    Build.VERSION.SDK_INT >= 31
                        ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
                        : PendingIntent.FLAG_UPDATE_CURRENT
                );
            }
            if (PositionTimerScheduler.shutOffAlarmIntent != null) {
                PositionTimerScheduler.getAlarmManager().cancel(PositionTimerScheduler.shutOffAlarmIntent);
                // Clearing the static makes the next stop rebuild the PendingIntent before it sets
                // the alarm.
                PositionTimerScheduler.shutOffAlarmIntent = null;
            }
        }
        ActivityWindowTracker.getInstance().f(activity);
        // The marker records that the service was allowed to run. The flag is written first so
        // that updateServiceState sees it, and the marker is then removed so the restore runs once
        // per marker.
        if (AppPreferences.prefs.getBoolean("sendPositionServiceAllowedToRunBeforeKillingAppPref", false)) {
            String tag = SendPositionToServerService.TAG;
            AppPreferences.getPrefs().edit().putBoolean("sendPositionServiceAllowedToRunPref", true).apply();
            SendPositionToServerService.updateServiceState();
            RemovePrefs.removePref(AppPreferences.prefs,
                "sendPositionServiceAllowedToRunBeforeKillingAppPref");
        }
    }

    @Override
    public void onActivityStopped(
        Activity activity
    ) {
        // Trace: one activity started gives (1,0) and cancels the alarm; stopping it gives (1,1)
        // and schedules it. With a second activity started while the first runs, the counts are
        // (2,0), which does not cancel again.
        int stopped = ++stoppedActivityCount;
        // Last started activity stopped: schedule the tracking shut-off alarm
        if (startedActivityCount == stopped) {
            Handler handler = PositionTimerScheduler.eventHandler;

            // The value is a multiplier of shutOffIntervalMillis and defaults to 2. A value of 0
            // schedules nothing.
            int shutOffPref = AppPreferences.prefs.getInt("shutOffTrackingPref", 2);

            if (PositionTimerScheduler.shutOffAlarmIntent == null) {
                Intent intent2 = new Intent(
                    EasyhuntApp.appContext,
                    ShutOffBroadcastReceiver.class
                );
                PositionTimerScheduler.shutOffAlarmIntent = PendingIntent.getBroadcast(
                    EasyhuntApp.appContext,
                    2345,
                    intent2,
                    Build.VERSION.SDK_INT >= 31
                        ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
                        : PendingIntent.FLAG_UPDATE_CURRENT
                );
            } else {
                // An existing PendingIntent has its pending alarm cancelled first. With a
                // preference of 0, no alarm from it stays scheduled.
                PositionTimerScheduler.getAlarmManager().cancel(PositionTimerScheduler.shutOffAlarmIntent);
            }

            // Example: with a preference of 3 the alarm fires at now + 3 × shutOffIntervalMillis.
            // RTC_WAKEUP wakes the device to deliver it.
            if (shutOffPref != 0) {
                PositionTimerScheduler.getAlarmManager().set(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + EasyhuntApp.shutOffIntervalMillis * shutOffPref,
                    PositionTimerScheduler.shutOffAlarmIntent
                );
            }
        }
    }

    @Override
    public void onActivityPaused(
        Activity activity
    ) {
    }

    @Override
    public void onActivityDestroyed(
        Activity activity
    ) {
    }

    @Override
    public void onActivitySaveInstanceState(
        Activity activity, Bundle outState
    ) {
    }

    @Override
    public void onActivityResumed(
        Activity activity
    ) {
    }
}
