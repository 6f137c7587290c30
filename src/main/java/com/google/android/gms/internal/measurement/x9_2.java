package com.google.android.gms.internal.measurement;

import app.measurement.Flags;

/**
 * Long-valued measurement flags read by the flag suppliers. Their real names and server values
 * were shrunk away; each answers its default.
 */
public final class x9_2 {

    public static final Flags.Flag C = new Flags.Flag(0L);
    public static final Flags.Flag D = new Flags.Flag(0L);
    public static final Flags.Flag d0 = new Flags.Flag(0L);
    public static final Flags.Flag e0 = new Flags.Flag(0L);
    public static final Flags.Flag g0 = new Flags.Flag(0L);
}
