/*
 * Lookup contract from a style image id to its Bitmap.
 */
package mapcore;

import android.graphics.Bitmap;

/**
 * Answers the bitmap of a map style image by its id (the map fragment, for marker icons).
 */
public interface BitmapSource {
    Bitmap getStyleImageBitmap(String imageId);
}
