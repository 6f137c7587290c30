/*
 * Supplies a Boolean flag value read from da_2.c, and implements vb.c_2 with empty b and d methods
 * and a c method that returns null.
 */
package app.measurement;

public final class BooleanFlagSupplier implements FlagValueSupplier, vb.c_2 {
    @Override
    public final Object get() {
        ((com.google.android.gms.internal.measurement.da_2) ((com.google.android.gms.internal.measurement.ca_2) com.google.android.gms.internal.measurement.ba.e.c.get())).getClass();
        Boolean bool = (Boolean) com.google.android.gms.internal.measurement.da_2.c.b();
        // Calling getClass on a null result throws NullPointerException, so get never returns
        // null.
        bool.getClass();
        return bool;
    }

    @Override
    public final void b() {
    }

    @Override
    public final String c() {
        return null;
    }

    @Override
    public final void d(long value, String text) {
    }
}
