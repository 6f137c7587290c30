/*
 * Handles the reply to the collars request for the presenter's current device. On success it
 * stores the list on the device, marks collars as loaded and completes collarsSubject. On failure
 * it fails that subject.
 */
package app.garmin;

import com.application.hunting.network.error.EHAPIError;

import java.util.List;

import presenter.ErrorForwardingPresenter;

public final class CollarsCallback extends ErrorForwardingPresenter {

    public final GarminDevicePresenter presenter4;

    public CollarsCallback(final GarminDevicePresenter presenter4) {
        super(presenter4, "Collars fetching");
        this.presenter4 = presenter4;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final void onSuccess(Object result) {
        final List collars = (List) result;
        collars.size();
        this.presenter4.device.setTrackers(collars);
        // This is set before the subject completes, so a later loadData emits device.getTrackers
        // instead of requesting again.
        this.presenter4.collarsLoaded = true;
        this.presenter4.collarsSubject.onSuccess(collars);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final void onError(final EHAPIError error) {
        this.presenter4.collarsSubject.onError(error);
    }
}
