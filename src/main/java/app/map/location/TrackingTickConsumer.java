/*
 * Runs for every timer tick before the filters. It reads each controller flag and the login state
 * and changes none of them.
 */
package app.map.location;

import app.login.LoginManager;

public final class TrackingTickConsumer implements io.reactivex.functions.Consumer {
    public final TrackingController session;

    public TrackingTickConsumer(TrackingController session) {
        this.session = session;
    }

    @Override
    public final void accept(Object obj) {
        TrackingController session = this.session;
        session.timerArmed.get();
        session.positionsSynced.get();
        session.paused.get();
        session.trackingActive.get();
        LoginManager.getInstance().isLoggedIn();
        session.uploadInProgress.get();
    }
}
