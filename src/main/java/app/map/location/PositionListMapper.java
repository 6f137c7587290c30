/*
 * RxJava mapper that turns one batch of positions into an Observable. Subscribing to that
 * Observable runs a PositionUploader for the batch with the shared tracking controller.
 */
package app.map.location;

import java.util.List;

public final class PositionListMapper implements io.reactivex.functions.Function {
    public final TrackingController session;

    public PositionListMapper(TrackingController session) {
        this.session = session;
    }

    @Override
    public final java.lang.Object apply(java.lang.Object obj) {
        return new io.reactivex.internal.operators.observable.ObservableCreate(new PositionUploader(this.session, (List) obj));
    }
}
