/*
 * Handles the reply to the request for available device types. On success it stores the list
 * through GarminDeviceType and completes the presenter's typesSubject. On failure it fails that
 * subject, which ends the zipped load started in loadData.
 */
package app.garmin;

import com.application.hunting.map.etrackers.GarminDeviceType;
import com.application.hunting.network.error.EHAPIError;

import java.util.List;

import presenter.ErrorForwardingPresenter;

public final class AvailableTypesCallback extends ErrorForwardingPresenter {

    public final GarminDevicePresenter presenter3;

    public AvailableTypesCallback(final GarminDevicePresenter presenter3) {
        super(presenter3, "Available Garmin device models fetching");
        this.presenter3 = presenter3;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final void onSuccess(Object result) {
        final List types = (List) result;
        types.size();
        GarminDeviceType.setAvailableTypesFromServer(types);
        // The list is stored first, so getAvailableTypes here already returns the server's types.
        this.presenter3.typesSubject.onSuccess(GarminDeviceType.getAvailableTypes());
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final void onError(final EHAPIError error) {
        this.presenter3.typesSubject.onError(error);
    }
}
