/*
 * Adapts BitmapUtils.toIconCache to the BitmapConverterApi interface, so code holding that
 * interface gets the same conversion; the class keeps no state of its own.
 */
package app.calendar2;

import android.graphics.Bitmap;

import com.application.hunting.utils.BitmapUtils;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import app.map.bitmap.BitmapConverterApi;

/**
 * Converts a bitmap to a round RoundedBitmapDrawable through BitmapUtils.toIconCache.
 */
public final class BitmapPaletteExtractor implements BitmapConverterApi {
	@Override
	public final RoundedBitmapDrawable convert(Bitmap bitmap) {
		return BitmapUtils.toIconCache(bitmap);
	}
}
