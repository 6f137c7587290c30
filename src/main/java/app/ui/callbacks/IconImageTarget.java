/*
 * Picasso target that puts the placeholder and then the loaded bitmap into the details fragment's
 * icon view, skipping both while that view is null.
 */
package app.ui.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.application.hunting.ui.IconTitleDetailsFragment;
import com.application.hunting.utils.BitmapUtils;
import com.application.hunting.utils.EmptyPicassoTarget;

public final class IconImageTarget extends EmptyPicassoTarget {

    public final IconTitleDetailsFragment fragment;

    public IconImageTarget(IconTitleDetailsFragment fragment2) {
        fragment = fragment2;
    }

    @Override
    public final void onPrepareLoad(Drawable drawable) {
        ImageView iconImageView = fragment.iconImageView;
        if (iconImageView != null) {
            iconImageView.setImageDrawable(drawable);
        }
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        ImageView iconImageView = fragment.iconImageView;
        if (iconImageView != null) {
            // With an image loader set on the fragment, the bitmap goes in as a drawable built by
            // BitmapUtils.toDrawable; otherwise it is set as a plain bitmap.
            if (fragment.imageLoader != null) {
                iconImageView.setImageDrawable(BitmapUtils.toDrawable(bitmap));
            } else {
                iconImageView.setImageBitmap(bitmap);
            }
        }
    }
}
