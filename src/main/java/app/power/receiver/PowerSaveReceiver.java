/*
 * Reports connectivity to a ConnectivityMonitor each time it receives a broadcast, whatever the
 * intent. While the device dozes and the app lacks a battery-optimization exemption it reports
 * disconnected; otherwise it reports the connectivity read from the context.
 */
package app.power.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.network.ConnectivityInfo;
import app.network.ConnectivityMonitor;

public final class PowerSaveReceiver extends BroadcastReceiver {

    public final ConnectivityMonitor monitor;

    public PowerSaveReceiver(@NonNull ConnectivityMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onReceive(@NonNull Context context, @Nullable Intent intent) {
        String packageName = context.getPackageName();
        PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        // Both flags are read again on every broadcast, so each update reflects the current power
        // state.
        boolean ignoreBattery = manager.isIgnoringBatteryOptimizations(packageName);
        boolean inDoze = manager.isDeviceIdleMode();

        // In doze without a battery exemption the app is treated as offline
        if (inDoze && !ignoreBattery) {
            monitor.update(ConnectivityInfo.disconnected());
        } else {
            monitor.update(ConnectivityInfo.fromContext(context));
        }
    }
}
