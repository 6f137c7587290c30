/*
 * Presenter for the Garmin tracker details screen. It holds one callback per pending request:
 * save, update, tracker delete and device delete. Those callbacks post results on this presenter's
 * event bus and close the screen. Detach cancels each one that is set, and API errors are shown on
 * the details fragment.
 */
package app.garmin;

import com.application.hunting.map.etrackers.GarminTrackerDetailsFragment;
import com.application.hunting.network.error.EHAPIError;

import apicallback.BaseApiCallback;
import presenter.LifecyclePresenter;

public final class TrackerDetailsPresenter extends LifecyclePresenter {
    public TrackerSaveCallback saveCallback;
    public TrackerUpdateCallback updateCallback;
    public TrackerDeleteCallback deleteTrackerCallback;
    public DeviceDeleteCallback2 deleteDeviceCallback;

    @Override
    public final void onPresenterAttach() {
        if (this.hasView()) {
            ((GarminTrackerDetailsFragment) this.view).getClass();
        }
    }

    @Override
    public final void detach() {
        super.detach();
        // Each callback is cancelled on its own, and null fields are skipped.
        final BaseApiCallback saveTask = this.saveCallback;
        if (saveTask != null) {
            saveTask.cancel2();
        }

        final BaseApiCallback updateTask = this.updateCallback;
        if (updateTask != null) {
            updateTask.cancel2();
        }

        final BaseApiCallback deleteTask = this.deleteTrackerCallback;
        if (deleteTask != null) {
            deleteTask.cancel2();
        }

        final BaseApiCallback deviceDeleteTask = this.deleteDeviceCallback;
        if (deviceDeleteTask != null) {
            deviceDeleteTask.cancel2();
        }

    }

    @Override
    public final void onError(EHAPIError error) {
        ((GarminTrackerDetailsFragment) this.view).showApiError(error);
    }
}
