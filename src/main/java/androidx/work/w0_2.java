/*
 * An immutable event holding one int, type, fixed at construction.
 */
package androidx.work;

/**
 * Event the image targets post on the app bus once an image is shown (the shrinker moved it into
 * this package). It carries the type it is built with.
 */
public final class w0_2 {
    public final int type;

    public w0_2(int type) {
        this.type = type;
    }
}
