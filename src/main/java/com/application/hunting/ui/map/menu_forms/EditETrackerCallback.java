/*
 * Handles the response to a tracker device-number request for the edit form. Success always writes
 * the returned number into the form's device-number field. When isNew is set, success also starts
 * a second request that saves fragment.eTracker, and EditETrackerSaveCallback receives its
 * outcome. Errors are shown only when isNew is set.
 */
package com.application.hunting.ui.map.menu_forms;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.etracks.ETracker;
import com.application.hunting.network.retrofit2.TrackerSaveFunction;
import com.application.hunting.network.retrofit2.TrackerCallable;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.ApiFunctionRequest;
import com.application.hunting.network.retrofit2.HuntingApiClient;

import navigation.FragmentNavigator;

import trackers.DeviceNumberResponse;

import apicallback.BaseApiCallback;

public final class EditETrackerCallback extends BaseApiCallback<DeviceNumberResponse> {
    public final EditETrackerFragment fragment;
    /**
     * When false, errors are ignored and success only fills the device-number field.
     */
    public final boolean isNew;

    public EditETrackerCallback(EditETrackerFragment fragment, boolean isNew) {
        super(null);
        this.fragment = fragment;
        this.isNew = isNew;
    }

    @Override
    public void onError(EHAPIError exception) {
        // For an existing tracker the failure is not shown and the progress indicator is left as
        // it is.
        if (isNew) {
            FragmentNavigator.hideProgress();
            fragment.showError(exception, fragment.deviceIdErrorTextView);
        }
    }

    @Override
    public void onSuccess(DeviceNumberResponse result) {

        fragment.deviceNumberEditText.setText(result.getDeviceNumber());
        if (isNew) {
            FragmentNavigator.hideProgress();
            // Called after setText above and before eTracker is read below, so this order decides
            // what state the save request sees.
            fragment.updateTrackerFromViews();
            //CALLBACK TO UPDATE AFTER CREATION:
            if (fragment.updateCallback != null) {
                // Any save callback still held from an earlier request is cancelled before it is
                // replaced, so updateCallback only ever holds the newest one.
                fragment.updateCallback.cancel();
            }
            fragment.updateCallback = new EditETrackerSaveCallback(fragment);
            // Progress was hidden just above and is shown again for the save;
            // EditETrackerSaveCallback hides it on both success and error.
            FragmentNavigator.showProgress();
            final HuntingApiClient apiClient = EasyhuntApp.apiClient;
            final ETracker eTracker = fragment.eTracker;
            // Reads back the callback just stored, so the same instance is both the one the
            // fragment can cancel and the listener given to the request.
            final EditETrackerSaveCallback saveCallback = (EditETrackerSaveCallback) fragment.updateCallback;
            ApiFunctionRequest request = new ApiFunctionRequest(apiClient, saveCallback, new TrackerSaveFunction(apiClient));
            RequestExecutor.enqueue(new TrackerCallable(apiClient, eTracker), request, saveCallback);
        }
    }
}
