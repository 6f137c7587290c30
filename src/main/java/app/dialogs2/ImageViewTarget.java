package app.dialogs2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Shows a loaded bitmap in the view. a ignores its drawable, so the view keeps its current image
 * in that case.
 */
public final class ImageViewTarget implements com.squareup.picasso.r0_2 {
    public final ImageView imageView;

    public ImageViewTarget(ImageView imageView) {

        this.imageView = imageView;
    }

    @Override
    public final void a(Drawable drawable) {

    }

    @Override
    public final void b(Bitmap bitmap) {

        imageView.setImageBitmap(bitmap);
    }
}
