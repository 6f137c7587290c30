/*
 * Picasso target for the StandDialog tower icon. On success it shows the bitmap, and on failure it
 * keeps the current image. In both cases it then calls StandDialog.loadPhoto, so the photo step
 * runs either way.
 */
package app.dialogs2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.application.hunting.utils.EmptyPicassoTarget;

public final class ImageLoadCallback extends EmptyPicassoTarget {
	public final StandDialog fragment;

	public ImageLoadCallback(final StandDialog fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onBitmapFailed(final Exception e, final Drawable errorDrawable) {
		StandDialog.loadPhoto(this.fragment);
	}

	@Override
	public final void onBitmapLoaded(final Bitmap bitmap) {
		final StandDialog fragment = this.fragment;
		fragment.towerIconView.setImageBitmap(bitmap);
		StandDialog.loadPhoto(fragment);
	}
}
