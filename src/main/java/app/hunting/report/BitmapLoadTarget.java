package app.hunting.report;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.g2_2;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import com.application.hunting.utils.BitmapUtils;
import com.application.hunting.utils.EmptyPicassoTarget;

/**
 * When the image arrives, it is wrapped in a RoundedBitmapDrawable. The icon and its URL are stored in fields
 * a and b of the owner's imageHolder, and the icon is shown as the profile image.
 */
public final class BitmapLoadTarget extends EmptyPicassoTarget {
    public final CommentViewHolder owner;
    public final String imageUrl;

    public BitmapLoadTarget(CommentViewHolder cvh, String imageUrl) {
        this.owner = cvh;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        RoundedBitmapDrawable imageCache = BitmapUtils.createIconCache(bitmap);
        g2_2 holder = this.owner.imageHolder;
        holder.a = imageCache;
        holder.b = this.imageUrl;
        this.owner.profileImage.setImageDrawable(imageCache);
    }
}
