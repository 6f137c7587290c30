/*
 * Compound view showing a title and a subtitle, each with its own text, size and color. init reads
 * those six values from XML attributes, inflates R.layout.simple_message into this layout, and
 * applies the values to the two TextViews found there. The fields hold the current values. Each
 * setter stores a value, pushes it to its TextView and calls refresh, while the getters return the
 * stored field rather than reading the view.
 */
package com.application.hunting.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.application.hunting.R;
import com.application.hunting.StyleableIds;

public class SimpleMessageView extends RelativeLayout {

    public TextView titleTextView;

    public TextView subTitleTextView;

    public String titleText;

    public String subTitleText;

    /**
     * Sizes are in pixels, as getDimension returns them, and are applied with COMPLEX_UNIT_PX.
     */
    public float titleTextSize;

    public float subTitleTextSize;

    public int titleTextColor;

    public int subTitleTextColor;

    public SimpleMessageView(Context context){
        super(context);
        // With no attributes, every field keeps its Java default until a setter changes it: null
        // text, size 0 and color 0, which is fully transparent.
        init(context, null);
    }

    public SimpleMessageView(Context context, AttributeSet attrs){
        super(context, attrs);
        init(context, attrs);
    }

    public SimpleMessageView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs){
        if (attrs != null){
            // Positions in StyleableIds.simpleMessageView: 3 is the title, 0 the subtitle, 5 the
            // title size, 2 the subtitle size, 4 the title color and 1 the subtitle color.
            TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.simpleMessageView, 0, 0);

            float defaultTitleTextSize = context.getResources().getDimension(R.dimen.xl_text_size);
            float defaultSubTitleTextSize = context.getResources().getDimension(R.dimen.m_text_size);
            // Both colors fall back to R.color.off_black when unset.
            int defaultTextColor = context.getResources().getColor(R.color.off_black);

            try{
                this.titleText = attributes.getString(3);
                this.subTitleText = attributes.getString(0);
                this.titleTextSize = attributes.getDimension(5, defaultTitleTextSize);
                this.subTitleTextSize = attributes.getDimension(2, defaultSubTitleTextSize);
                this.titleTextColor = attributes.getColor(4, defaultTextColor);
                this.subTitleTextColor = attributes.getColor(1, defaultTextColor);
            }
            finally{
                // recycle runs in finally, so the TypedArray is released even if reading an
                // attribute throws.
                attributes.recycle();
            }
        }

        ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.simple_message, this, true);
        // The inflate call above passes attachToRoot true, which adds the layout's views under
        // this view so findViewById here can find them.
        this.titleTextView = (TextView)findViewById(R.id.titleTextView);
        this.subTitleTextView = (TextView)findViewById(R.id.subTitleTextView);

        titleTextView.setText(titleText);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        titleTextView.setTextColor(titleTextColor);

        subTitleTextView.setText(subTitleText);
        subTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleTextSize);
        subTitleTextView.setTextColor(subTitleTextColor);
    }

    public final void refresh(){
        // invalidate redraws, and requestLayout remeasures, which is needed when a text or size
        // change alters the view's dimensions.
        this.invalidate();
        this.requestLayout();
    }

    public String getSubTitleText(){
        return subTitleText;
    }

    public int getSubTitleTextColor(){
        return subTitleTextColor;
    }

    public float getSubTitleTextSize(){
        return subTitleTextSize;
    }

    public String getTitleText(){
        return titleText;
    }

    public int getTitleTextColor(){
        return titleTextColor;
    }

    public float getTitleTextSize(){
        return titleTextSize;
    }

    public void setSubTitleText(String subTitleText){
        // Every setter follows this order: store the field, update the TextView, then refresh.
        this.subTitleText = subTitleText;
        subTitleTextView.setText(this.subTitleText);
        refresh();
    }

    public void setSubTitleTextColor(int subTitleTextColor){
        this.subTitleTextColor = subTitleTextColor;
        subTitleTextView.setTextColor(this.subTitleTextColor);
        refresh();
    }

    public void setSubTitleTextSize(float subTitleTextSize){
        this.subTitleTextSize = subTitleTextSize;
        subTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.subTitleTextSize);
        refresh();
    }

    public void setTitleText(String titleText){
        this.titleText = titleText;
        titleTextView.setText(this.titleText);
        refresh();
    }

    public void setTitleTextColor(int titleTextColor){
        this.titleTextColor = titleTextColor;
        titleTextView.setTextColor(this.titleTextColor);
        refresh();
    }

    public void setTitleTextSize(float titleTextSize){
        this.titleTextSize = titleTextSize;
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.titleTextSize);
        refresh();
    }
}
