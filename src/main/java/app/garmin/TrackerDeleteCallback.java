/*
 * On a successful tracker deletion, hides the details presenter's progress, posts an
 * ETrackerDeletedEvent for the tracker and closes the screen. Unlike the device deletion handler,
 * it hides progress before posting the event.
 */
package app.garmin;

import com.application.hunting.events.map.ETrackerDeletedEvent;
import com.application.hunting.network.model.etracks.ETracker;

import navigation.FragmentNavigator;
import presenter.ErrorForwardingPresenter;

public final class TrackerDeleteCallback extends ErrorForwardingPresenter {
    public final TrackerDetailsPresenter presenter;
    public final ETracker tracker;

    public TrackerDeleteCallback(TrackerDetailsPresenter presenter, ETracker tracker) {
        // The label and the presenter are handed to the base class.
        super(presenter, "Tracker deletion");
        this.presenter = presenter;
        this.tracker = tracker;
    }

    @Override
    public final void onSuccess(Object result) {
        Void unused = (Void) result;
        TrackerDetailsPresenter presenter = this.presenter;
        presenter.hideViewProgress();
        presenter.eventBus.post(new ETrackerDeletedEvent(this.tracker));
        FragmentNavigator.closeScreen();
    }
}
