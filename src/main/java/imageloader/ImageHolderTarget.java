/*
 * Picasso target for a camera photo: on success it shows the bitmap in the binder's image view, on
 * failure the error drawable Picasso supplies, and in both cases it posts a w0_2 event on the app
 * event bus.
 */
package imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.work.w0_2;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.utils.EmptyPicassoTarget;

public final class ImageHolderTarget extends EmptyPicassoTarget {
    public final PhotoInfoBinder holder;

    public ImageHolderTarget(PhotoInfoBinder photoInfoBinder) {
        this.holder = photoInfoBinder;
    }

    @Override
    public final void onBitmapFailed(Exception e, Drawable drawable) {
        this.holder.imageView.setImageDrawable(drawable);
        EasyhuntApp.eventBus.post(new w0_2(0));
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        this.holder.imageView.setImageBitmap(bitmap);
        EasyhuntApp.eventBus.post(new w0_2(0));
    }
}
