/*
 * Picasso target for a feed entry header. When the creator's avatar bitmap arrives, it becomes a
 * rounded drawable on the header's profile picture, replacing the placeholder set during binding.
 */
package com.application.hunting.fragments.feed;

import android.graphics.Bitmap;

import com.application.hunting.utils.BitmapUtils;
import com.application.hunting.utils.EmptyPicassoTarget;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

public final class EntryHeaderImageCallback extends EmptyPicassoTarget {
    public final FeedEntryHeaderViewHolder holder;

    public EntryHeaderImageCallback(FeedEntryHeaderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        RoundedBitmapDrawable drawable = BitmapUtils.toDrawable(bitmap);
        holder.profilePicture.setImageDrawable(drawable);
    }
}
