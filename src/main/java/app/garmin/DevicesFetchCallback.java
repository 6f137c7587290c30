/*
 * Receives the device list for DeviceListPresenter, from either the API or the local database. It
 * stores the list on the presenter, sorted by display name, and refreshes the fragment's list and
 * no-network warning when a view is attached.
 */
package app.garmin;

import com.application.hunting.network.model.etracks.GarminDevice;
import com.application.hunting.ui.map.menu_forms.ETrackerListFragment;

import java.util.List;

import presenter.ErrorForwardingPresenter;

public final class DevicesFetchCallback extends ErrorForwardingPresenter {
    public final DeviceListPresenter presenter;

    public DevicesFetchCallback(DeviceListPresenter presenter) {
        super(presenter, "Devices fetching");
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        List<GarminDevice> devices = (List) result;
        devices.size();
        DeviceListPresenter presenter = this.presenter;
        boolean isPremiumUser = presenter.isPremiumUser();
        // Only premium users get listReady. For others, every attach fetches again and device add,
        // update and delete events stay ignored.
        if (isPremiumUser) {
            presenter.listReady = true;
        }
        presenter.devices = devices;
        // Clearing the selection keeps the next attach from scrolling to a device from an earlier
        // list.
        presenter.selectedDevice = null;
        GarminDevice.sortByDisplayName(devices);
        if (presenter.hasView()) {
            presenter.hideViewProgress();
            ((ETrackerListFragment) presenter.view).updateGarminDevices(presenter.devices);
            ((ETrackerListFragment) presenter.view).updateNoNetworkWarning();
        }
    }
}
