/*
 * Picasso target for a plain image view. A loaded bitmap or, on failure, the drawable Picasso
 * passes is set on the view. Either outcome then posts a w0_2 event on the app event bus, so
 * listeners hear of failures as well as loads.
 */
package imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.work.w0_2;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.utils.EmptyPicassoTarget;

public final class ImageViewDrawableTarget extends EmptyPicassoTarget {
    public final ImageView imageView;

    public ImageViewDrawableTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onBitmapFailed(Exception e, Drawable drawable) {
        this.imageView.setImageDrawable(drawable);
        EasyhuntApp.eventBus.post(new w0_2(0));
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        this.imageView.setImageBitmap(bitmap);
        EasyhuntApp.eventBus.post(new w0_2(0));
    }
}
