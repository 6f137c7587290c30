package app.map.markers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.application.hunting.R;
import com.application.hunting.utils.BitmapUtils;

/**
 * Builds the dog marker bitmaps. Each base icon is created once and cached, so context and scale
 * must be set before first use.
 */
public final class DogIconFactory {

    public Bitmap dogBitmap;
    public Bitmap questionMarkBitmap;
    public Bitmap lowBatteryBitmap;

    public float scale;
    public Context context;
    public BarkLabel barkLabel;

    public Bitmap getDogBitmap() {
        if (dogBitmap == null)
            dogBitmap = BitmapUtils.loadScaledBitmap(context, R.drawable.dog, scale);
        return dogBitmap;
    }

    public Bitmap getLowBatteryBitmap() {
        if (lowBatteryBitmap == null) {
            // The badge loads at half the dog scale. It is shifted right by 0.77 dog widths, which
            // composeIcon halves when applying.
            Bitmap battery = BitmapUtils.loadScaledBitmap(context, R.drawable.dog_low_battery, 0.5f * scale);
            lowBatteryBitmap = composeIcon(getDogBitmap(), battery, 0.77f, 0.0f, 0.0f);
        }
        return lowBatteryBitmap;
    }

    public Bitmap getQuestionMarkBitmap() {
        if (questionMarkBitmap == null) {
            Bitmap qMark = BitmapUtils.loadScaledBitmap(context, R.drawable.dog_question_mark, 0.5f * scale);
            questionMarkBitmap = composeIcon(getDogBitmap(), qMark, 0.77f, 0.0f, 0.0f);
        }
        return questionMarkBitmap;
    }

    /**
     * Draw overlay symbol (bitmap) on top of the background (bitmap).
     * The dimension of the output bitmap is estimated so that both the background and offset
     * overlay is drawn within the new canvas. Overlay can be optionally offset and
     * rotated before being drawn over.
     *
     * @param background the background bitmap.
     * @param overlay    the overlay bitmap.
     * @param offsetX    the overlay offset in x axis, relative to the dog bitmap width.
     * @param offsetY    the overlay offset in y axis, relative to the dog bitmap height.
     * @param degrees    the overlay rotation degrees alteration.
     * @return composed bitmap drawn from the two icons.
     */
    public Bitmap composeIcon(Bitmap background, Bitmap overlay, float offsetX, float offsetY, float degrees) {
        // Offsets are scaled by the dog bitmap, not by the given background. This call also loads
        // the dog bitmap if it is not cached yet.
        Bitmap sample = getDogBitmap();
        float sw = sample.getWidth(), sh = sample.getHeight();

        // Dimensions measurements.
        float bw = background.getWidth(), bh = background.getHeight();
        float ow = overlay.getWidth(), oh = overlay.getHeight();
        // For example, a 100×100 dog, a 50×50 overlay and offsetX 0.77 give dw 127. The square
        // canvas is then 127, and the shifted overlay's right edge lands exactly at 127.
        float dw = ow + Math.abs(offsetX) * sw, dh = oh + Math.abs(offsetY) * sh;

        // Offscreen bitmap.
        int extremes = (int) Math.ceil(Math.max(Math.max(bw, dw), Math.max(bh, dh)));

        // The output is always square.
        Bitmap bitmap = Bitmap.createBitmap(extremes, extremes, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // Reusable matrix.
        Matrix matrix = new Matrix();

        // Background placement.
        matrix.reset();
        matrix.setTranslate((extremes - bw) / 2.0f, (extremes - bh) / 2.0f);
        canvas.drawBitmap(background, matrix, null);

        // Overlay placement.
        matrix.reset();
        matrix.setTranslate((extremes - ow) / 2.0f, (extremes - oh) / 2.0f);
        matrix.postTranslate((offsetX * sw) / 2.0f, (offsetY * sh) / 2.0f);
        // Rotation turns about the canvas centre after the offset, so an offset overlay orbits the
        // background.
        matrix.postRotate(degrees, extremes / 2.0f, extremes / 2.0f);
        canvas.drawBitmap(overlay, matrix, null);
        return bitmap;
    }
}
