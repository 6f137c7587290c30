/*
 * Null-tolerant emptiness test: h(null) and h of an empty list give true, while a list holding one
 * null element gives false.
 */
package androidx.activity;

import java.util.Collection;

/**
 * The app's collection check (the shrinker moved it into this package).
 */
public final class f0_2 {

    private f0_2() {
    }

    /**
     * True when the collection is null or holds no element.
     */
    public static boolean h(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
