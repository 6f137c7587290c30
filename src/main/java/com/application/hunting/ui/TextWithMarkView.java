/*
 * A FrameLayout that inflates two TextViews, a main text and a mark, and keeps them styled alike.
 * Every constructor calls init(), which reads XML attributes when there are any and then applies
 * them to both views. After that, each setter updates its field and the affected view or views,
 * then asks for a redraw and a new layout. Size, style and color always go to both views, while
 * text and mark each go to one view.
 */
package com.application.hunting.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.application.hunting.R;
import com.application.hunting.StyleableIds;

public class TextWithMarkView extends FrameLayout {

    public String text;
    public String mark;
    public float textSize;
    public int textStyle;
    public int textColor;

    public TextView textTextView;
    public TextView markTextView;

    public TextWithMarkView(Context context) {
        super(context);
        this.init(context, null);
    }

    public TextWithMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    public TextWithMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context, attrs);
    }

    /**
     * With attrs null, as from the one-argument constructor, the fields keep their Java defaults
     * (null strings, size 0f, style 0, color 0), and those are the values the views receive.
     */
    public final void init(Context context, AttributeSet attrs) {

        if (attrs != null) {
            // The TypedArray indexes below are positions in the StyleableIds.textWithMarkView
            // array, not attribute ids, so they must follow that array's order. A missing size
            // falls back to R.dimen.s_text_size, a missing style to NORMAL and a missing color to
            // black.
            TypedArray obtainedAttrs = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.textWithMarkView, 0, 0);
            float defaultTextSize = context.getResources().getDimension(R.dimen.s_text_size);
            this.text = obtainedAttrs.getString(0x3);
            this.mark = obtainedAttrs.getString(0x2);
            this.textSize = obtainedAttrs.getDimension(0x0, defaultTextSize);
            this.textStyle = obtainedAttrs.getInt(0x1, Typeface.NORMAL);
            this.textColor = obtainedAttrs.getColor(0x4, Color.BLACK);
            // The TypedArray is recycled as soon as its values have been read, since it is not
            // used again.
            obtainedAttrs.recycle();
        }
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot set to true adds the layout's views as children of this
        // view, which is why findViewById on this works below.
        inflater.inflate(R.layout.view_text_with_mark, this, true);


        this.textTextView = this.findViewById(R.id.text_text_view);
        this.textTextView.setText(this.text);
        // Sizes are stored and applied in pixels, so the pixel value from getDimension passes
        // through unchanged.
        this.textTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
        // The style is applied over the view's current typeface so that its family is kept.
        this.textTextView.setTypeface(this.textTextView.getTypeface(), this.textStyle);
        this.textTextView.setTextColor(this.textColor);

        this.markTextView = this.findViewById(R.id.mark_text_view);
        this.markTextView.setText(this.mark);
        this.markTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
        this.markTextView.setTypeface(this.markTextView.getTypeface(), this.textStyle);
        this.markTextView.setTextColor(this.textColor);

    }

    public String getMark() {
        return this.mark;
    }

    public String getText() {
        return this.text;
    }

    public int getTextColor() {
        return this.textColor;
    }

    public float getTextSize() {
        return this.textSize;
    }

    public int getTextStyle() {
        return this.textStyle;
    }

    public void setMark(String mark) {
        this.mark = mark;
        this.markTextView.setText(mark);
        // invalidate redraws and requestLayout remeasures, since a longer or shorter mark can
        // change this view's size.
        this.invalidate();
        this.requestLayout();
    }

    public void setText(String text) {
        this.text = text;
        this.textTextView.setText(text);
        this.invalidate();
        this.requestLayout();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        this.textTextView.setTextColor(color);
        this.markTextView.setTextColor(color);
        this.invalidate();
        this.requestLayout();
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        this.textTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        this.markTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        this.invalidate();
        this.requestLayout();
    }

    public void setTextStyle(int textStyle) {
        this.textStyle = textStyle;
        // Typeface.create derives the styled typeface from the current one, and the style is
        // passed again so that setTypeface can synthesize bold or italic where the font lacks
        // them.
        this.textTextView.setTypeface(Typeface.create(this.textTextView.getTypeface(), textStyle), textStyle);
        this.markTextView.setTypeface(Typeface.create(this.markTextView.getTypeface(), textStyle), textStyle);
        this.invalidate();
        this.requestLayout();
    }

}
