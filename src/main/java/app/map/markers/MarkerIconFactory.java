/*
 * Composes a base marker bitmap with a smaller overlay, such as a direction arrow. The overlay is
 * pushed right by 1.7 times the base width, then rotated about the centre of a square canvas. The
 * three bitmap fields are caches that MarkerRenderer fills on first use, and MarkerRenderer also
 * sets scale and context.
 */
package app.map.markers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

public final class MarkerIconFactory {

    public Bitmap eyeOrangeBitmap;
    public Bitmap crosshairOrangeBitmap;
    public Bitmap crosshairRedBitmap;

    public float scale;
    public Context context;

    public static Bitmap composeStaticIcon(Bitmap sample, Bitmap overlay, float degrees) {
        float osx = 1.7f, osy = 0.0f;

        // Dimensions measurements.
        float bw = sample.getWidth(), bh = sample.getHeight();
        float ow = overlay.getWidth(), oh = overlay.getHeight();
        // This is the width needed for the offset overlay. Example: a 100x100 base and a 40x40
        // overlay give dw = 40 + 1.7*100 = 210, so the canvas is 210x210.
        float dw = ow + Math.abs(osx) * bw, dh = oh + Math.abs(osy) * bh;

        // Offscreen bitmap.
        int extremes = (int) Math.ceil(Math.max(Math.max(bw, dw), Math.max(bh, dh)));

        Bitmap bitmap = Bitmap.createBitmap(extremes, extremes, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // Reusable matrix.
        Matrix matrix = new Matrix();

        // Background placement.
        matrix.reset();
        matrix.setTranslate((extremes - bw) / 2.0f, (extremes - bh) / 2.0f);
        canvas.drawBitmap(sample, matrix, null);

        // Overlay placement.
        matrix.reset();
        matrix.setTranslate((extremes - ow) / 2.0f, (extremes - oh) / 2.0f);
        // The halved offset puts the overlay's right edge exactly at dw. In the example the
        // overlay moves from x 85 to 170 and ends at 210.
        matrix.postTranslate((osx * bw) / 2.0f, (osy * bh) / 2.0f);
        // Rotating about the canvas centre, where the base icon sits, swings the overlay around
        // the icon by degrees.
        matrix.postRotate(degrees, extremes / 2.0f, extremes / 2.0f);
        canvas.drawBitmap(overlay, matrix, null);
        return bitmap;
    }
}
