/*
 * A one-method contract that turns a decoded Bitmap into a RoundedBitmapDrawable.
 */
package app.map.bitmap;

import android.graphics.Bitmap;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

/**
 * Turns a loaded image into the drawable a row shows.
 */
public interface BitmapConverterApi {
    RoundedBitmapDrawable convert(Bitmap bitmap);
}
