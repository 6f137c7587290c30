/*
 * Records the outcome of an upload cycle. A false result sets paused so the next tick retries, and
 * every result clears timerArmed and releases uploadInProgress.
 */
package app.map.location;

public final class TrackingResultConsumer implements io.reactivex.functions.Consumer {
    public final TrackingController session;

    public TrackingResultConsumer(TrackingController session) {
        this.session = session;
    }

    @Override
    public final void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        TrackingController session = this.session;
        bool.booleanValue();
        session.paused.set(!bool.booleanValue());
        session.timerArmed.set(false);
        session.uploadInProgress.set(false);
    }
}
