/*
 * Picasso target that turns a loaded bitmap into a drawable with BitmapUtils and shows it in a
 * comment holder's avatar view; it overrides only onBitmapLoaded from EmptyPicassoTarget.
 */
package app.hunting.report;

import android.graphics.Bitmap;

import com.application.hunting.utils.BitmapUtils;
import com.application.hunting.utils.EmptyPicassoTarget;

public final class ReportImageTarget extends EmptyPicassoTarget {
    public final FeedCommentViewHolder holder;

    public ReportImageTarget(FeedCommentViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        holder.avatarView.setImageDrawable(BitmapUtils.createDrawable(bitmap));
    }
}
