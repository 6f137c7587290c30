package com.application.hunting.utils;

import android.graphics.drawable.Drawable;

/**
 * Leaves the error callback empty; subclasses supply the remaining callbacks.
 */
public abstract class EmptyPicassoTarget implements com.squareup.picasso.r0_2 {
    @Override
    public void a(Drawable errorDrawable) {
    }
}
