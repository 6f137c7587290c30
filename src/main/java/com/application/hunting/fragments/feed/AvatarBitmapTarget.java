/*
 * Picasso target for a comment author's avatar: once the bitmap arrives, it is wrapped by
 * BitmapUtils.createDrawable and placed in the holder's avatar view; other callbacks are inherited
 * from EmptyPicassoTarget.
 */
package com.application.hunting.fragments.feed;

import android.graphics.Bitmap;

import com.application.hunting.utils.BitmapUtils;
import com.application.hunting.utils.EmptyPicassoTarget;

public final class AvatarBitmapTarget extends EmptyPicassoTarget {

    public final CommentViewHolder holder;

    public AvatarBitmapTarget(CommentViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        holder.avatarView.setImageDrawable(BitmapUtils.createDrawable(bitmap));
    }

}
