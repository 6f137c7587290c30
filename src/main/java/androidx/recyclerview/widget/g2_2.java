/*
 * Mutable pair with public fields a and b that callers set directly; b() returns the drawable in
 * a, not the string field b.
 */
package androidx.recyclerview.widget;

import android.graphics.drawable.Drawable;

/**
 * Keeps the logged user's downloaded avatar for comment rows (the shrinker moved it into this
 * package): a is the drawable, b the URL it came from.
 */
public final class g2_2 {
    public Drawable a;
    public String b;

    /** The kept avatar, or null until one has been downloaded. */
    public Drawable b() {
        return a;
    }
}
