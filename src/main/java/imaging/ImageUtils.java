/*
 * Static bitmap helpers for photos read and written through content URIs. getSampleSize measures
 * an image without decoding its pixels, saveSampledImage decodes at that sample size and writes
 * JPEG through saveBitmap, and rotateBitmap turns a decoded bitmap upright from its EXIF
 * orientation. Read failures give 1 or false instead of throwing, while saveBitmap passes its
 * IOException on.
 */
package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picture helpers for photos picked or taken before they are posted or uploaded.
 */
public final class ImageUtils {
    /**
     * The JPEG quality on the 0 to 100 scale that Bitmap.compress takes.
     */
    public static final int JPEG_QUALITY = 90;

    private ImageUtils() {
    }

    /**
     * The largest power-of-two sample size that keeps the image at least maxWidth by maxHeight,
     * e.g. 4000x3000 into 640x640 gives 4. 1 when the image is small or cannot be read.
     */
    public static int getSampleSize(Context context, Uri imageUri, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating the bitmap, so even
        // a large photo is measured cheaply.
        options.inJustDecodeBounds = true;
        try (InputStream input = context.getContentResolver().openInputStream(imageUri)) {
            BitmapFactory.decodeStream(input, null, options);
        } catch (IOException | RuntimeException e) {
            return 1;
        }
        // The size only ever doubles, which keeps it a power of two as decoders prefer.
        int sampleSize = 1;
        int width = options.outWidth;
        int height = options.outHeight;
        // The next doubling is taken only while both sides stay at or above the limits. For
        // example, 1000x800 into 640x640 gives 500x400 at a size of 2, which is too small, so the
        // result stays 1.
        while (width / (sampleSize * 2) >= maxWidth && height / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /**
     * Decodes the image with the sample size and writes it as JPEG to target. False when either
     * side cannot be read or written.
     */
    public static boolean saveSampledImage(Context context, Uri source, Uri target, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 2 decodes one pixel in two along each side, so the result has a quarter
        // of the pixels.
        options.inSampleSize = sampleSize;
        Bitmap bitmap;
        try (InputStream input = context.getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(input, null, options);
        } catch (IOException | RuntimeException e) {
            return false;
        }
        // decodeStream returns null for data it cannot decode, which also counts as a failure.
        if (bitmap == null) {
            return false;
        }
        try {
            saveBitmap(context, bitmap, target);
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        } finally {
            // The bitmap is local to this method, so it is freed whether or not the write
            // succeeded.
            bitmap.recycle();
        }
    }

    /**
     * Turns the bitmap upright for the given EXIF orientation. Returns the same bitmap when the
     * orientation asks for nothing, a new one otherwise (the source is then recycled).
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
        Matrix matrix = new Matrix();
        // Each case builds the matrix that undoes the stored orientation. postScale applies after
        // the rotation, so the mirror happens last.
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            // A 180-degree turn followed by a horizontal mirror equals a vertical flip.
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;
            // The transposed and transversed cases are quarter turns followed by a horizontal
            // mirror.
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                break;
            default:
                return bitmap;
        }
        // Filtering smooths the pixels when the matrix resamples the image.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap may hand back the same object, and recycling it then would destroy the
        // result, so only a distinct source is recycled.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * Writes the bitmap as JPEG over the content at uri.
     */
    public static void saveBitmap(Context context, Bitmap bitmap, Uri uri) throws IOException {
        try (OutputStream output = context.getContentResolver().openOutputStream(uri)) {
            // The content resolver can return null for a URI it cannot open, and that is turned
            // into an IOException so callers see one kind of failure.
            if (output == null) {
                throw new IOException("Cannot write " + uri);
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, output);
        }
    }
}
