/*
 * Bundles a process context with a MeasurementLogger created along with it. The static
 * ensureInitialized rejects a component reference that is still null.
 */
package app.measurement;

import android.content.Context;

/**
 * The measurement runtime of one app process: its context and its log. Components are created
 * with the runtime; ensureInitialized fails for one that was never created.
 */
public final class MeasurementRuntime {
    public final Context context;
    public final MeasurementLogger logger;

    public MeasurementRuntime(Context context) {
        this.context = context;
        // The logger is created here with this runtime as its back-reference, so each runtime has
        // exactly one logger.
        this.logger = new MeasurementLogger(this);
    }

    /** Throws IllegalStateException when the component was never created. */
    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
