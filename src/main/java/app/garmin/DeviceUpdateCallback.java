/*
 * Handles a successful device update. It ignores the server result and uses the device given to
 * its constructor: that device is assigned to the presenter, announced with
 * GarminDeviceUpdatedEvent and then the screen is closed.
 */
package app.garmin;

import android.annotation.SuppressLint;

import com.application.hunting.events.map.GarminDeviceUpdatedEvent;
import com.application.hunting.network.model.etracks.GarminDevice;

import navigation.FragmentNavigator;
import presenter.ErrorForwardingPresenter;

public final class DeviceUpdateCallback extends ErrorForwardingPresenter {

    public final GarminDevicePresenter presenter6;
    /**
     * This is the edited device as it was sent. It stands for the updated state because onSuccess
     * never reads the result.
     */
    public final GarminDevice device;

    public DeviceUpdateCallback(final GarminDevicePresenter presenter6,
                         final GarminDevice device) {
        super(presenter6, "Device updating");

        this.presenter6 = presenter6;
        this.device = device;
    }

    @SuppressLint("CheckResult")
    @Override
    public final void onSuccess(Object result) {
        this.device.toString();
        this.presenter6.device = this.device;
        this.presenter6.hideViewProgress();
        this.presenter6.eventBus.post(new GarminDeviceUpdatedEvent(this.device));
        FragmentNavigator.closeScreen();
    }
}
