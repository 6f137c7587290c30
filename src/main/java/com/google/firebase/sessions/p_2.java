package com.google.firebase.sessions;

import android.view.View;

/**
 * Own code the shrinker moved into this package: the view binding of
 * layout_offline_mode_indicator, whose root is the offline-mode TextView (kept in c).
 */
public final class p_2 {
    public final View c;

    public p_2(View c) {
        this.c = c;
    }
}
