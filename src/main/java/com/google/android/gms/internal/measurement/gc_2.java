/*
 * Each instance owns its own flag d, default false; ec_2 keeps one instance.
 */
package com.google.android.gms.internal.measurement;

import app.measurement.Flags;

/** A boolean measurement flag set; d answers its default. */
public final class gc_2 {

    public final Flags.Flag d = new Flags.Flag(Boolean.FALSE);
}
