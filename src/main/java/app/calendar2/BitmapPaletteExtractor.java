package app.calendar2;

import android.graphics.Bitmap;

import com.application.hunting.utils.BitmapUtils;

import app.datastore.IconCache;

import converters.BitmapConverterApi;

/**
 * Converts a bitmap to an IconCache through BitmapUtils.toIconCache.
 */
public final class BitmapPaletteExtractor implements BitmapConverterApi {
	@Override
	public final IconCache convert(Bitmap bitmap) {
		return BitmapUtils.toIconCache(bitmap);
	}
}
