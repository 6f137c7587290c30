// Stand-in for com.mapbox.common.battery.AndroidBatteryMonitor of the Mapbox SDK. Companion.a is
// the step that hands a charging state to an observer.
package com.mapbox.common.battery;

import com.mapbox.common.BatteryMonitorObserver;

public final class AndroidBatteryMonitor {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public void a(BatteryMonitorObserver observer, Boolean charging) {
            observer.onChargingStateChanged(charging != null && charging);
        }
    }
}
