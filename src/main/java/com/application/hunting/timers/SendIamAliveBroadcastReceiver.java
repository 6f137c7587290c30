/*
 * Handles an alarm broadcast by posting a StatusCheckEvent on the app-wide event bus.
 */
package com.application.hunting.timers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.application.hunting.EasyhuntApp;

import status.StatusCheckEvent;

import app.background.tasks.PositionTimerScheduler;

public class SendIamAliveBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        EasyhuntApp.eventBus.post(new StatusCheckEvent());
        // Re-arming inside the receiver means each delivery schedules the next alive alarm.
        PositionTimerScheduler.scheduleAliveAlarm();
    }
}
