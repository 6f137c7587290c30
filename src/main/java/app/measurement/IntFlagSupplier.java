/*
 * Supplies a flag value read as a Long from x9_2.g0 and narrowed to an Integer; the int cast keeps
 * only the low 32 bits, so values beyond int range wrap.
 */
package app.measurement;

import java.util.List;

public final class IntFlagSupplier implements FlagValueSupplier {
    @Override
    public final Object get() {
        List flags = Flags.all;
        ((com.google.android.gms.internal.measurement.x9_2) com.google.android.gms.internal.measurement.v9_2.e.get()).getClass();
        return Integer.valueOf((int) ((Long) com.google.android.gms.internal.measurement.x9_2.g0.b()).longValue());
    }
}
