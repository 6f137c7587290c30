/*
 * Receives the result of saving a tracker from the edit form, hiding the progress indicator on
 * both paths. An error is shown beside the device-id field and the form stays open. Success posts
 * an ETrackerCreatedEvent with the returned tracker and closes the screen.
 */
package com.application.hunting.ui.map.menu_forms;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.events.map.ETrackerCreatedEvent;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.etracks.ETracker;

import navigation.FragmentNavigator;

import apicallback.BaseApiCallback;

public final class EditETrackerSaveCallback extends BaseApiCallback<ETracker> {

    public final EditETrackerFragment fragment;

    public EditETrackerSaveCallback(EditETrackerFragment fragment) {
        super(null);
        this.fragment = fragment;
    }

    @Override
    public void onError(EHAPIError exception) {
        FragmentNavigator.hideProgress();
        fragment.showError(exception, fragment.deviceIdErrorTextView);
    }

    @Override
    public void onSuccess(ETracker result) {
        FragmentNavigator.hideProgress();

        // Posted sticky, so a subscriber that registers after this screen closes still receives
        // the event.
        EasyhuntApp.eventBus.postSticky(new ETrackerCreatedEvent(result));
        FragmentNavigator.closeScreen();
    }
}
