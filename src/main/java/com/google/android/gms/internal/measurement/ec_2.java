/*
 * Shares one gc_2 through the supplier e, which returns the same instance on each get().
 */
package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Holds the flag set {@link gc_2}; get() answers the one instance. */
public final class ec_2 {

    public static final Supplier e = Suppliers.ofInstance(new gc_2());

    private ec_2() {
    }
}
