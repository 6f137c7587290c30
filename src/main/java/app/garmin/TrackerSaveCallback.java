/*
 * On a successful save, takes the created tracker from the result, hides the details presenter's
 * progress, posts an ETrackerCreatedEvent and closes the details screen.
 */
package app.garmin;

import com.application.hunting.events.map.ETrackerCreatedEvent;
import com.application.hunting.network.model.etracks.ETracker;

import navigation.FragmentNavigator;
import presenter.ErrorForwardingPresenter;

public final class TrackerSaveCallback extends ErrorForwardingPresenter {
    public final TrackerDetailsPresenter presenter;

    public TrackerSaveCallback(TrackerDetailsPresenter presenter) {
        super(presenter, "Tracker saving");
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        // The result must be an ETracker, and any other type throws ClassCastException here.
        ETracker tracker = (ETracker) result;
        TrackerDetailsPresenter presenter = this.presenter;
        presenter.hideViewProgress();
        presenter.eventBus.post(new ETrackerCreatedEvent(tracker));
        FragmentNavigator.closeScreen();
    }
}
