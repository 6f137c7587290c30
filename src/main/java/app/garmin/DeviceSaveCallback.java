/*
 * Handles a successful save of a new device. The returned GarminDevice becomes the presenter's
 * device, progress is hidden, a GarminDeviceAddedEvent is posted with that device and the screen
 * is closed.
 */
package app.garmin;

import android.annotation.SuppressLint;

import com.application.hunting.events.map.GarminDeviceAddedEvent;
import com.application.hunting.network.model.etracks.GarminDevice;

import navigation.FragmentNavigator;
import presenter.ErrorForwardingPresenter;

public final class DeviceSaveCallback extends ErrorForwardingPresenter {

    public final GarminDevicePresenter presenter5;

    public DeviceSaveCallback(final GarminDevicePresenter presenter5) {
        super(presenter5, "Device saving");
        this.presenter5 = presenter5;
    }

    @SuppressLint("CheckResult")
    @Override
    public final void onSuccess(Object result) {
        // The result must be a GarminDevice; any other type throws ClassCastException before the
        // presenter changes.
        final GarminDevice device = (GarminDevice) result;
        device.toString();
        this.presenter5.device = device;
        this.presenter5.hideViewProgress();
        this.presenter5.eventBus.post(new GarminDeviceAddedEvent(device));
        FragmentNavigator.closeScreen();
    }
}
