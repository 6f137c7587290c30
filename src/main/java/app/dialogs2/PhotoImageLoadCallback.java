/*
 * Picasso target that, once a bitmap loads, sets it on the image view, clips the view to its
 * outline and then makes the overlay view visible. Until a load succeeds, the overlay keeps
 * whatever visibility it already had.
 */
package app.dialogs2;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.application.hunting.utils.EmptyPicassoTarget;

public final class PhotoImageLoadCallback extends EmptyPicassoTarget {
    public PhotoImageLoadCallback(ChatAdapter target, ImageView imageView, ImageView overlayView) {
        this.imageView = imageView;
        this.overlayView = overlayView;
    }
    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
        imageView.setClipToOutline(true);
        overlayView.setVisibility(View.VISIBLE);
    }
    public final ImageView imageView;
    public final ImageView overlayView;
}
