/*
 * Success handler for deleting a Garmin device from the tracker details screen. It posts the
 * deleted device on the presenter's event bus, and also posts the tracker's deletion when a
 * tracker was given. It then hides progress and closes the screen. The presenter and a "Device
 * deletion" label are passed to the base class.
 */
package app.garmin;

import com.application.hunting.events.map.ETrackerDeletedEvent;
import com.application.hunting.events.map.GarminDeviceDeletedEvent;
import com.application.hunting.network.model.etracks.ETracker;
import com.application.hunting.network.model.etracks.GarminDevice;

import navigation.FragmentNavigator;
import presenter.ErrorForwardingPresenter;

public final class DeviceDeleteCallback2 extends ErrorForwardingPresenter {
    public final TrackerDetailsPresenter presenter;
    public final GarminDevice device;
    public final ETracker tracker;

    public DeviceDeleteCallback2(TrackerDetailsPresenter presenter, GarminDevice device, ETracker tracker) {
        super(presenter, "Device deletion");
        this.presenter = presenter;
        this.device = device;
        this.tracker = tracker;
    }

    @Override
    public final void onSuccess(Object result) {
        final Void unused = (Void) result;
        this.device.toString();
        TrackerDetailsPresenter presenter = this.presenter;
        presenter.eventBus.post(new GarminDeviceDeletedEvent(this.device));
        // A null tracker skips the tracker event, so listeners see only the device deletion.
        if (this.tracker != null) {
            presenter.eventBus.post(new ETrackerDeletedEvent(this.tracker));
        }

        // The view's progress is hidden only after both events are posted.
        presenter.hideViewProgress();
        FragmentNavigator.closeScreen();
    }
}
