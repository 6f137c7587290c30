/*
 * A Picasso target that puts a loaded bitmap into the stand edit dialog's tower icon view. The
 * other target callbacks keep EmptyPicassoTarget's behaviour.
 */
package app.dialogs2;

import android.graphics.Bitmap;

import com.application.hunting.utils.EmptyPicassoTarget;

public final class StandImageCallback  extends EmptyPicassoTarget {
    public final StandEditDialog dialog;

    public StandImageCallback(StandEditDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {

        dialog.towerIconView.setImageBitmap(bitmap);
    }
}
