/*
 * First tick filter. A tick continues only when the timer is armed, positions were re-marked for
 * upload, or the last cycle failed.
 */
package app.map.location;

public final class TrackingTickPredicate implements io.reactivex.functions.Predicate {
    public final TrackingController session;

    public TrackingTickPredicate(TrackingController session) {
        this.session = session;
    }

    @Override
    public final boolean test(Object obj) {
        TrackingController session = this.session;
        return session.timerArmed.get() || session.positionsSynced.get() || session.paused.get();
    }
}
