/*
 * Runs after a delete request succeeds. It announces the deleted device on the event bus, clears
 * the presenter's device, hides progress and closes the screen.
 */
package app.garmin;

import android.annotation.SuppressLint;

import com.application.hunting.events.map.GarminDeviceDeletedEvent;

import navigation.FragmentNavigator;
import presenter.ErrorForwardingPresenter;

public final class DeviceDeleteCallback extends ErrorForwardingPresenter {

    public final GarminDevicePresenter presenter7;

    public DeviceDeleteCallback(final GarminDevicePresenter presenter7) {
        super(presenter7, "Device deletion");
        this.presenter7 = presenter7;
    }

    @SuppressLint("CheckResult")
    @SuppressWarnings("ConstantConditions")
    @Override
    public final void onSuccess(Object result) {
        this.presenter7.device.toString();
        this.presenter7.eventBus.post(new GarminDeviceDeletedEvent(this.presenter7.device));
        // The device is cleared only after posting, so the event still carries the deleted device.
        this.presenter7.device = null;
        this.presenter7.hideViewProgress();
        FragmentNavigator.closeScreen();
    }
}
