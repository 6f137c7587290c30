package com.google.android.material.internal;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Own code the shrinker moved into this package: the view binding of fragment_hunting_grounds
 * (SelteRiaFragment). b is the root layout, c the hunting grounds list.
 */
public final class w0_2 {
    public final LinearLayout b;
    public final RecyclerView c;

    public w0_2(LinearLayout b, RecyclerView c) {
        this.b = b;
        this.c = c;
    }
}
