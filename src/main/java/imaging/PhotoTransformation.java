/*
 * Picasso transformation that crops a photo to its central square.
 */
package imaging;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Crops a photo to its centred square, so it fills a square image button without distortion.
 */
public final class PhotoTransformation implements Transformation {
    @Override
    public Bitmap transform(Bitmap source) {
        // For a 400x300 photo, the side is 300, x is (400-300)/2 = 50 and y is 0, so equal strips
        // are cut from left and right.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap result = Bitmap.createBitmap(source, x, y, size, size);
        // Picasso wants the source recycled when a new bitmap is returned.
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        // Picasso caches transformed images under this key, so it must differ from the key of any
        // other transformation.
        return "PHOTO_SQUARE_TRANSFORMATION";
    }
}
