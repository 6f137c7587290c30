/*
 * Picasso target that handles only success: the loaded bitmap is set on the image view and a w0_2
 * event is posted on the app event bus.
 */
package imageloader;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.work.w0_2;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.utils.EmptyPicassoTarget;

public final class ImageViewBitmapTarget extends EmptyPicassoTarget {
    public final ImageView imageView;

    public ImageViewBitmapTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        this.imageView.setImageBitmap(bitmap);
        EasyhuntApp.eventBus.post(new w0_2(0));
    }
}
