package com.google.android.gms.measurement.internal;

import app.measurement.MeasurementRuntime;

/**
 * The measurement engine; l is the runtime it runs in.
 */
public final class d_2 {
    public final MeasurementRuntime l;

    public d_2(MeasurementRuntime runtime) {
        this.l = runtime;
    }
}
