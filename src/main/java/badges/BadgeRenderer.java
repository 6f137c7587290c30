/*
 * Draws a coloured disc with text onto a mutable copy of a bitmap and returns the copy. textSize,
 * backgroundColor and textColor are read on every call, so they must be set before draw.
 */
package badges;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Draws a count badge, a filled circle with centred text, onto a copy of an icon. The circle's
 * centre lies offsetLength from the icon's centre, angle radians counter-clockwise from the right.
 */
public final class BadgeRenderer {
    public float textSize;
    public int backgroundColor;
    public int textColor;

    public Bitmap draw(Bitmap base, float radius, float offsetLength, float angle, String text) {
        // The ARGB_8888 copy is mutable, which a Canvas needs, and it leaves the caller's bitmap
        // untouched.
        Bitmap result = base.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // Screen y grows downwards, so the sine term is subtracted. Example: a 100x100 icon with
        // offsetLength 30 and angle PI/4 puts the centre near (71.2, 28.8), towards the upper
        // right.
        float cx = result.getWidth() / 2f + (float) (offsetLength * Math.cos(angle));
        float cy = result.getHeight() / 2f - (float) (offsetLength * Math.sin(angle));

        Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(backgroundColor);
        canvas.drawCircle(cx, cy, radius, circlePaint);

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Rect bounds = new Rect();
        // A null text throws at text.length().
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        // drawText places the baseline, so half the text bounds' height is added to centre the
        // glyphs vertically on cy.
        canvas.drawText(text, cx, cy + bounds.height() / 2f, textPaint);
        return result;
    }
}
