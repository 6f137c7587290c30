/*
 * On a successful update, takes the updated tracker from the result, hides the details presenter's
 * progress, posts an ETrackerUpdatedEvent and closes the details screen.
 */
package app.garmin;

import com.application.hunting.events.map.ETrackerUpdatedEvent;
import com.application.hunting.network.model.etracks.ETracker;

import navigation.FragmentNavigator;
import presenter.ErrorForwardingPresenter;

public final class TrackerUpdateCallback extends ErrorForwardingPresenter {
    public final TrackerDetailsPresenter presenter;

    public TrackerUpdateCallback(TrackerDetailsPresenter presenter) {
        super(presenter, "Tracker updating");
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        // The result must be an ETracker, and any other type throws ClassCastException here.
        ETracker tracker = (ETracker) result;
        TrackerDetailsPresenter presenter = this.presenter;
        presenter.hideViewProgress();
        presenter.eventBus.post(new ETrackerUpdatedEvent(tracker));
        FragmentNavigator.closeScreen();
    }
}
