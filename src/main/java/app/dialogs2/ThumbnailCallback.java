/*
 * A Picasso target that shows a loaded bitmap in the symbol dialog's photo view. The remaining
 * target callbacks come from EmptyPicassoTarget.
 */
package app.dialogs2;

import android.graphics.Bitmap;

import com.application.hunting.utils.EmptyPicassoTarget;

public final class ThumbnailCallback extends EmptyPicassoTarget {
    public final SymbolDialogFragment dialog;

    public ThumbnailCallback(SymbolDialogFragment dialog) {

        this.dialog = dialog;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {

        dialog.symbolPhotoView.setImageBitmap(bitmap);
    }
}
