// Stand-in for com.mapbox.common.BatteryMonitorObserver of the Mapbox SDK: told whether the
// device is charging.
package com.mapbox.common;

public interface BatteryMonitorObserver {
    void onChargingStateChanged(boolean charging);
}
