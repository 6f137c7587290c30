/*
 * Keeps one untyped reference in e, fixed at construction, which readers must cast back.
 */
package androidx.appcompat.widget;

/**
 * The logcat listener of app.logcat (the shrinker moved it into this package): LogcatReader hands
 * each line to the TraceBuffer it holds in e.
 */
public final class r4_2 {
    public final Object e;

    public r4_2(Object e) {
        this.e = e;
    }
}
