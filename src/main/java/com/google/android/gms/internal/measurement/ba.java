/*
 * Exposes one shared da_2 through e.c, a Guava supplier that returns that same instance on every
 * get().
 */
package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Holds the flag set {@link da_2}. */
public final class ba {

    private ba() {
    }

    public static final class e {
        public static final Supplier c = Suppliers.ofInstance(new da_2());

        private e() {
        }
    }
}
