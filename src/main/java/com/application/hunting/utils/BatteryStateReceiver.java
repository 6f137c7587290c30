/*
 * Turns each received battery broadcast into a LayerBase event posted on the app event bus. The
 * charging state comes from the received intent. The level comes from the sticky
 * ACTION_BATTERY_CHANGED intent, which registerReceiver returns when it is given a null receiver.
 */
package com.application.hunting.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.application.hunting.EasyhuntApp;

public class BatteryStateReceiver extends BroadcastReceiver {
    public BatteryStateReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        // A full battery counts as charging too; any other status, including the unknown default,
        // counts as not charging.
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL;

        intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);

        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        LayerBase batteryState = new LayerBase();
        // Level becomes a 0 to 1 fraction, e.g. a level of 45 with a scale of 100 gives 0.45.
        batteryState.level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) / (float) batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        batteryState.charging = isCharging;
        EasyhuntApp.eventBus.post(batteryState);

    }
}
