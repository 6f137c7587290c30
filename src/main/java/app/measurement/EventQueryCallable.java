/*
 * Runs a record query through the binder's engine for a caller that needs a return value, such as
 * an executor future. It calls engine.j, passes the engine's c field to d_2.L, and returns
 * queryRecords for the three strings.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class EventQueryCallable implements Callable {
    public final String first;
    public final String second;
    public final String third;
    public final MeasurementServiceBinder binder;

    public EventQueryCallable(MeasurementServiceBinder binder, String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.binder = binder;
    }

    @Override
    public final Object call() {
        com.google.android.gms.measurement.internal.d_2 engine = this.binder.engine;
        engine.j();
        ProfileImageCallback profileImageCallback = engine.c;
        com.google.android.gms.measurement.internal.d_2.L(profileImageCallback);
        return profileImageCallback.queryRecords(this.first, this.second, this.third);
    }
}
