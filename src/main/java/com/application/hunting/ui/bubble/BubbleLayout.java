/*
 * A LinearLayout that paints a speech-bubble background, with an arrow on one side, behind its
 * children. The constructor reads arrow, corner, color and stroke settings from XML and enlarges
 * the padding so that children stay clear of the arrow and the stroke. Each layout pass builds a
 * new BubbleDrawable sized to the view, and dispatchDraw paints it before the children are drawn
 * on top. Only arrowPosition is not final; every other setting is fixed at construction.
 */
package com.application.hunting.ui.bubble;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.application.hunting.StyleableIds;

import bubbleview.ArrowDirection;
import bubbleview.BubbleDrawable;

public class BubbleLayout extends LinearLayout {

    /**
     * Built from the direction attribute, which defaults to 0; applyPadding maps its value to a
     * side as noted there.
     */
    public final ArrowDirection arrowDirection;
    public final float arrowWidth;
    public final float arrowHeight;
    public final float cornersRadius;
    public final int bubbleColor;
    public final float strokeWidth;
    public final int strokeColor;
    public float arrowPosition;
    public BubbleDrawable bubbleDrawable;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, StyleableIds.bubbleLayout);
        this.arrowDirection = new ArrowDirection(attributes.getInt(0, 0));
        // The defaults multiply by densityDpi / 160, which is an integer division: at 240 dpi the
        // factor is 1 and the default is 8 px, and at 480 dpi it is 3 and the default is 24 px.
        this.arrowWidth = attributes.getDimension(3, 8 * (context.getResources().getDisplayMetrics().densityDpi / 160));
        this.arrowHeight = attributes.getDimension(1, 8 * (context.getResources().getDisplayMetrics().densityDpi / 160));
        this.arrowPosition = attributes.getDimension(2, 12 * (context.getResources().getDisplayMetrics().densityDpi / 160));
        this.cornersRadius = attributes.getDimension(5, 0);
        this.bubbleColor = attributes.getColor(4, Color.WHITE);
        // The default stroke width of -1 means no stroke; only values above 0 add padding and a
        // separate stroke path.
        this.strokeWidth = attributes.getDimension(7, -1);
        this.strokeColor = attributes.getColor(6, Color.GRAY);
        attributes.recycle();

        // Padding is adjusted once, here, starting from whatever padding the XML already set.
        this.applyPadding();
    }

    public final void applyPadding() {
        int paddingLeft = this.getPaddingLeft();
        int paddingRight = this.getPaddingRight();
        int paddingTop = this.getPaddingTop();
        int paddingBottom = this.getPaddingBottom();

        // 0 = left, 1 = right, 2 = top, 3 = bottom
        switch (this.arrowDirection.value) {
            case 0:
                // The compound assignment truncates the float sum to int: a padding of 10 plus an
                // arrow width of 8.5 gives 18.
                paddingLeft += this.arrowWidth;
                break;
            case 1:
                paddingRight += this.arrowWidth;
                break;
            case 3:
                paddingBottom += this.arrowHeight;
                break;
            case 2:
                paddingTop += this.arrowHeight;
                break;
        }

        // The stroke adds its width on all four sides, on top of the arrow space. For example, a
        // left arrow of 8 with a stroke of 2 on zero padding gives 10 on the left and 2 on each
        // other side.
        if (this.strokeWidth > 0) {
            paddingLeft += this.strokeWidth;
            paddingRight += this.strokeWidth;
            paddingTop += this.strokeWidth;
            paddingBottom += this.strokeWidth;
        }

        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // The drawable exists only after the first layout, so a draw before that skips the bubble.
        // Drawing it before super keeps the children on top.
        if (this.bubbleDrawable != null) {
            this.bubbleDrawable.draw(canvas);
        }
        super.dispatchDraw(canvas);
    }

    public ArrowDirection getArrowDirection() {
        return arrowDirection;
    }

    public float getArrowHeight() {
        return arrowHeight;
    }

    public float getArrowPosition() {
        return arrowPosition;
    }

    public float getArrowWidth() {
        return arrowWidth;
    }

    public int getBubbleColor() {
        return bubbleColor;
    }

    public float getCornersRadius() {
        return cornersRadius;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        int width = this.getWidth();
        int height = this.getHeight();
        // With a negative size the previous drawable stays in place; a size of zero still builds
        // one.
        if (width < 0 || height < 0) {
            return;
        }

        RectF bounds = new RectF(0, 0, width, height);
        // The current arrowPosition is copied into the drawable, so a change to it shows only
        // after the next layout.
        float arrowPosition = this.arrowPosition;
        // A new drawable is built on each layout so that its rectangle matches the current width
        // and height.
        BubbleDrawable drawable = new BubbleDrawable();
        Paint paint = drawable.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Path path = new Path();
        drawable.path = path;
        drawable.rect = bounds;
        drawable.arrowWidth = this.arrowWidth;
        drawable.arrowHeight = this.arrowHeight;
        drawable.arrowPosition = arrowPosition;
        drawable.cornersRadius = this.cornersRadius;
        paint.setColor(this.bubbleColor);
        drawable.strokeWidth = this.strokeWidth;
        if (this.strokeWidth > 0) {
            // The stroke is drawn on an outer path, the fill on a path inset by the stroke width
            drawable.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            drawable.strokePaint.setColor(this.strokeColor);
            Path strokePath = drawable.strokePath = new Path();
            drawable.setUpPath(this.arrowDirection, path, this.strokeWidth);
            drawable.setUpPath(this.arrowDirection, strokePath, 0);
        } else {
            drawable.setUpPath(this.arrowDirection, path, 0);
        }
        // The drawable is stored only after its paths are set up, so dispatchDraw draws only fully
        // built drawables.
        this.bubbleDrawable = drawable;
    }
}
