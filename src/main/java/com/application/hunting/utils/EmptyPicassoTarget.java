/*
 * A Picasso target whose failure and prepare callbacks do nothing, so subclasses only implement
 * the one-argument onBitmapLoaded. The library's two-argument callback is final and forwards to
 * it.
 */
package com.application.hunting.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;

public abstract class EmptyPicassoTarget implements com.squareup.picasso.Target {
    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }

    /**
     * Hands the bitmap on without its source.
     */
    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        onBitmapLoaded(bitmap);
    }

    public abstract void onBitmapLoaded(Bitmap bitmap);

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
