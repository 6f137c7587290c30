/*
 * Handles the result of changing a tracker's team, hiding the progress indicator on both paths. An
 * error is shown beside the device-id field. Only a successful response applies the team to the
 * fragment's local eTracker, so the local copy changes only after the request succeeds.
 */
package com.application.hunting.ui.map.menu_forms;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.etracks.ETracker;

import navigation.FragmentNavigator;

import apicallback.ApiCallback;

public final class TeamUpdateCallback implements ApiCallback<Void> {
    public final EditETrackerFragment fragment;
    public final ETracker.Team team;

    public TeamUpdateCallback(EditETrackerFragment fragment, ETracker.Team team) {
        this.fragment = fragment;
        this.team = team;
    }

    @Override
    public void onError(EHAPIError exception) {
        FragmentNavigator.hideProgress();
        fragment.showError(exception, fragment.deviceIdErrorTextView);
    }

    @Override
    public void onSuccess(Void result) {
        FragmentNavigator.hideProgress();
        fragment.eTracker.updateTeam(team);
    }
}
