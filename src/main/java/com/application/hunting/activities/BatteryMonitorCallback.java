/*
 * Adapts one captured target to two callback interfaces. As an RxJava Consumer, the target must be
 * an EHCommonActivity and the value a BooleanValue. As an Expected.Action, the target must be a
 * BatteryMonitorObserver and the value a Boolean, both forwarded to
 * AndroidBatteryMonitor.Companion.a. Using an entry point with the other kind of target throws
 * ClassCastException.
 */
package com.application.hunting.activities;

import com.mapbox.bindgen.Expected;
import com.mapbox.common.BatteryMonitorObserver;
import com.mapbox.common.battery.AndroidBatteryMonitor;
import io.reactivex.functions.Consumer;
import app.login.BooleanValue;

public final class BatteryMonitorCallback implements Consumer, Expected.Action {
    public final Object target;

    public BatteryMonitorCallback(
        Object target
    ) {
        this.target = target;
    }

    @Override
    public void accept(
        Object obj
    ) {
        EHCommonActivity activity = (EHCommonActivity) target;
        BooleanValue value = (BooleanValue) obj;
        int counter = EHCommonActivity.DEFAULT_FLAG;
        // The view's visibility follows the inverse of the received value.
        activity.updateViewVisibility(!value.value);
    }

    @Override
    public void run(
        Object obj
    ) {
        AndroidBatteryMonitor.Companion.a((BatteryMonitorObserver) target, (Boolean) obj);
    }
}
