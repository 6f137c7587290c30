package app.dialogs2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Shows a loaded bitmap in the view. onBitmapFailed ignores its drawable, so the view keeps its current image
 * in that case.
 */
public final class ImageViewTarget implements com.squareup.picasso.Target {
    public final ImageView imageView;

    public ImageViewTarget(ImageView imageView) {

        this.imageView = imageView;
    }

    @Override
    public final void onBitmapFailed(Exception e, Drawable drawable) {

    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom from) {

        imageView.setImageBitmap(bitmap);
    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
