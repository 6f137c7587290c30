package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Holds the flag set {@link x9_2}; get() answers the one instance. */
public final class v9_2 {

    public static final Supplier e = Suppliers.ofInstance(new x9_2());

    private v9_2() {
    }
}
