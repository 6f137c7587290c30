/*
 * Receives the avatar bitmap Picasso loads for a feed footer row and turns it into a rounded
 * drawable. It records the drawable with its URL on the adapter's shared imageCache, then shows it
 * in the row's profile image.
 */
package com.application.hunting.fragments.feed;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.g2_2;

import com.application.hunting.utils.BitmapUtils;
import com.application.hunting.utils.EmptyPicassoTarget;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

public final class AvatarBitmapCallback extends EmptyPicassoTarget {
    public final FeedEntryFooterViewHolder holder;
    public final String url;

    public AvatarBitmapCallback(FeedEntryFooterViewHolder holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        RoundedBitmapDrawable drawable = BitmapUtils.toDrawable(bitmap);
        FeedEntryFooterViewHolder holder = this.holder;
        g2_2 cache = holder.adapter.imageCache;
        // The drawable and the URL it came from go into the adapter's imageCache object before the
        // row's view is updated.
        cache.a = drawable;
        cache.b = url;
        holder.profileImage.setImageDrawable(drawable);
    }
}
