/*
 * Draws a speech bubble. setUpPath traces the outline of rect, shrunk by an inset, into a Path the
 * caller supplies. draw only replays the stored paths: it paints the stroke outline first and the
 * fill on top of it. rect, the sizes, paint and path, plus strokePath and strokePaint when a
 * stroke is wanted, must all be set and the paths built before the first draw.
 */
package bubbleview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A rounded rectangle with an arrow on one side. With a stroke, strokePath is the outer outline
 * and path the fill, inset by the stroke width.
 */
public final class BubbleDrawable extends Drawable {
    /**
     * The outer bounds, arrow included; setUpPath reads it on every call.
     */
    public RectF rect;
    public Path path;
    public Paint paint;
    public Path strokePath;
    public Paint strokePaint;
    /**
     * These are the arrow's horizontal and vertical extent whatever its side. For a left or right
     * arrow, arrowWidth is its depth and arrowHeight its span along the side; for a top or bottom
     * arrow the roles swap.
     */
    public float arrowWidth;
    public float arrowHeight;
    /**
     * Used as an absolute coordinate; neither inset nor rect.left or rect.top is added to it.
     */
    public float arrowPosition;
    public float cornersRadius;
    public float strokeWidth;

    @Override
    public void draw(Canvas canvas) {
        // The stroke outline goes down first, so the inset fill covers its inner part and only a
        // rim of stroke colour remains.
        if (strokePath != null && strokePaint != null) {
            canvas.drawPath(strokePath, strokePaint);
        }
        canvas.drawPath(path, paint);
    }

    /**
     * Builds the outline into target, inset by inset on every side. arrowPosition is measured
     * from the top (left/right arrows) or from the left (top/bottom arrows).
     */
    public void setUpPath(ArrowDirection direction, Path target, float inset) {
        // The inset shrinks all four sides equally, e.g. rect 0..100 with inset 2 gives 2..98.
        float left = rect.left + inset;
        float top = rect.top + inset;
        float right = rect.right - inset;
        float bottom = rect.bottom - inset;
        float r = cornersRadius;
        float arrowW = arrowWidth;
        float arrowH = arrowHeight;
        float position = arrowPosition;
        // Resetting keeps a reused Path from holding on to the previous outline.
        target.reset();
        switch (direction.value) {
            // Each case traces clockwise on screen, with one straight side replaced by a
            // triangular notch.
            case ArrowDirection.LEFT: {
                // Example: left 0, arrowW 10, position 40 and arrowH 20 put the body edge at x 10,
                // the tip at (0, 50) and the base from y 40 to y 60.
                float bodyLeft = left + arrowW;
                target.moveTo(bodyLeft + r, top);
                target.lineTo(right - r, top);
                // A start of 270 with a sweep of 90 turns the top-right corner from the top edge
                // down onto the right edge.
                target.arcTo(new RectF(right - 2 * r, top, right, top + 2 * r), 270, 90);
                target.lineTo(right, bottom - r);
                target.arcTo(new RectF(right - 2 * r, bottom - 2 * r, right, bottom), 0, 90);
                target.lineTo(bodyLeft + r, bottom);
                target.arcTo(new RectF(bodyLeft, bottom - 2 * r, bodyLeft + 2 * r, bottom), 90, 90);
                // Going up the left side, the notch runs from position+arrowH to position, which
                // keeps the outline clockwise.
                target.lineTo(bodyLeft, position + arrowH);
                target.lineTo(left, position + arrowH / 2);
                target.lineTo(bodyLeft, position);
                target.lineTo(bodyLeft, top + r);
                target.arcTo(new RectF(bodyLeft, top, bodyLeft + 2 * r, top + 2 * r), 180, 90);
                break;
            }
            case ArrowDirection.RIGHT: {
                // Mirrors the left case: the tip reaches right, and the notch is drawn top to
                // bottom while descending the right side.
                float bodyRight = right - arrowW;
                target.moveTo(left + r, top);
                target.lineTo(bodyRight - r, top);
                target.arcTo(new RectF(bodyRight - 2 * r, top, bodyRight, top + 2 * r), 270, 90);
                target.lineTo(bodyRight, position);
                target.lineTo(right, position + arrowH / 2);
                target.lineTo(bodyRight, position + arrowH);
                target.lineTo(bodyRight, bottom - r);
                target.arcTo(new RectF(bodyRight - 2 * r, bottom - 2 * r, bodyRight, bottom), 0, 90);
                target.lineTo(left + r, bottom);
                target.arcTo(new RectF(left, bottom - 2 * r, left + 2 * r, bottom), 90, 90);
                target.lineTo(left, top + r);
                target.arcTo(new RectF(left, top, left + 2 * r, top + 2 * r), 180, 90);
                break;
            }
            case ArrowDirection.TOP: {
                // The body's top is pushed down by arrowH, and the tip reaches rect's top at
                // position + arrowW/2.
                float bodyTop = top + arrowH;
                target.moveTo(left + r, bodyTop);
                target.lineTo(position, bodyTop);
                target.lineTo(position + arrowW / 2, top);
                target.lineTo(position + arrowW, bodyTop);
                target.lineTo(right - r, bodyTop);
                target.arcTo(new RectF(right - 2 * r, bodyTop, right, bodyTop + 2 * r), 270, 90);
                target.lineTo(right, bottom - r);
                target.arcTo(new RectF(right - 2 * r, bottom - 2 * r, right, bottom), 0, 90);
                target.lineTo(left + r, bottom);
                target.arcTo(new RectF(left, bottom - 2 * r, left + 2 * r, bottom), 90, 90);
                target.lineTo(left, bodyTop + r);
                target.arcTo(new RectF(left, bodyTop, left + 2 * r, bodyTop + 2 * r), 180, 90);
                break;
            }
            // Any code other than LEFT, RIGHT or TOP ends up here and gets a bottom arrow.
            default: {
                float bodyBottom = bottom - arrowH;
                target.moveTo(left + r, top);
                target.lineTo(right - r, top);
                target.arcTo(new RectF(right - 2 * r, top, right, top + 2 * r), 270, 90);
                target.lineTo(right, bodyBottom - r);
                target.arcTo(new RectF(right - 2 * r, bodyBottom - 2 * r, right, bodyBottom), 0, 90);
                // Along the bottom, the notch runs right to left, from position+arrowW back to
                // position.
                target.lineTo(position + arrowW, bodyBottom);
                target.lineTo(position + arrowW / 2, bottom);
                target.lineTo(position, bodyBottom);
                target.lineTo(left + r, bodyBottom);
                target.arcTo(new RectF(left, bodyBottom - 2 * r, left + 2 * r, bodyBottom), 90, 90);
                target.lineTo(left, top + r);
                target.arcTo(new RectF(left, top, left + 2 * r, top + 2 * r), 180, 90);
                break;
            }
        }
        target.close();
    }

    /**
     * Alpha and the colour filter are applied only to the fill paint; strokePaint is left
     * unchanged.
     */
    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always reports translucent, whatever colours the paints use.
        return PixelFormat.TRANSLUCENT;
    }
}
