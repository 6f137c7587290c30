/*
 * Every da_2 shares the static flag c, whose default is false.
 */
package com.google.android.gms.internal.measurement;

import app.measurement.Flags;

/** A boolean measurement flag set; c answers its default. */
public final class da_2 implements ca_2 {

    public static final Flags.Flag c = new Flags.Flag(Boolean.FALSE);
}
