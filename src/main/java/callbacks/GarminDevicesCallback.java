/*
 * Handles the result of the Garmin device request for the tracker list. On success it hides the
 * progress, marks the devices as loaded, then passes a list result to DevicesFetchCallback or
 * otherwise runs the presenter's attach step again. On error it shows the error and refreshes the
 * network warning.
 */
package callbacks;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.ui.map.menu_forms.ETrackerListFragment;

import java.util.List;

import apicallback.BaseApiCallback;
import app.garmin.DeviceListPresenter;
import app.garmin.DevicesFetchCallback;
import navigation.FragmentNavigator;

/**
 * Result of the tracker list's Garmin device load. The devices take the list presenter's own
 * fetch path, so sorting and the view update are shared.
 */
public final class GarminDevicesCallback extends BaseApiCallback {
    public final ETrackerListFragment fragment;
    /**
     * Stored here but never read by this class.
     */
    public final int kind;

    public GarminDevicesCallback(ETrackerListFragment fragment, int kind) {
        super("Garmin devices loading");
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        FragmentNavigator.hideProgress();
        // Set before the presenter check, so the flag is true even when there is no presenter to
        // update.
        fragment.garminDevicesLoaded = true;
        DeviceListPresenter presenter = fragment.garminController;
        if (presenter == null) {
            return;
        }
        // A result that is not a List, null included, skips the fetch path.
        if (result instanceof List) {
            new DevicesFetchCallback(presenter).onSuccess(result);
        } else {
            presenter.onPresenterAttach();
        }
    }

    @Override
    public void onError(EHAPIError error) {
        FragmentNavigator.hideProgress();
        fragment.showError(error);
        fragment.updateNoNetworkWarning();
    }
}
