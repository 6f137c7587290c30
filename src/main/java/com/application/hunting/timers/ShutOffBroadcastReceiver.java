/*
 * Turns a received broadcast into a ShutOffMessage posted on the app-wide event bus, so whatever
 * subscribes to that message acts on it.
 */
package com.application.hunting.timers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.application.hunting.EasyhuntApp;

import app.background.tasks.ShutOffMessage;

public class ShutOffBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        EasyhuntApp.eventBus.post(new ShutOffMessage());
    }
}
