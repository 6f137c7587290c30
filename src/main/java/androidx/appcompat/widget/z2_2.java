/*
 * Holder of one final untyped reference c, set once in the constructor and cast by whoever reads
 * it.
 */
package androidx.appcompat.widget;

/**
 * Holds one value for later use (the shrinker moved it into this package): the Room database for
 * the delete tasks, or the running Retrofit call for a callback.
 */
public final class z2_2 {
    public final Object c;

    public z2_2(Object c) {
        this.c = c;
    }
}
