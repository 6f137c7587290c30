/*
 * Picasso target that puts a loaded bitmap into the StandDialog's tower icon view; it has no other
 * follow-up step.
 */
package app.dialogs2;

import android.graphics.Bitmap;

import com.application.hunting.utils.EmptyPicassoTarget;

public final class ImageBitmapCallback extends EmptyPicassoTarget {
	public final StandDialog fragment;

	public ImageBitmapCallback(final StandDialog fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onBitmapLoaded(final Bitmap bitmap) {
		this.fragment.towerIconView.setImageBitmap(bitmap);
	}
}
