package com.application.hunting.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.application.hunting.R;

/**
 * Draws a translucent red circle centred behind the image while pulsing is true, redrawing every
 * frame.
 */
public class PulsationCircleImageView extends AppCompatImageView {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public float pulseRadius;

    public Boolean growing = false;

    public Boolean pulsing = false;

    public PulsationCircleImageView(Context context, AttributeSet attrs){

        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.red));
        // An alpha of 50 out of 255 gives the circle about 20% opacity.
        paint.setAlpha(50);
    }

    public PulsationCircleImageView(Context context){

        super(context);
        paint.setColor(getResources().getColor(R.color.red));
        paint.setAlpha(50);
    }

    @Override
    public final void onDraw(Canvas canvas){
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();

        // Animate the circle
        // Only do it when pulse is active
        if (pulsing){
            // Increase or decrease radius depending
            // on the stage of the animation
            if (pulseRadius >= 50)
                growing = true;
            else if (pulseRadius <= 20)
                growing = false;

            // Drawn before super.onDraw, so the image paints over the circle. Integer division
            // centres it, e.g. width 101 gives x = 50.
            canvas.drawCircle(width / 2, height / 2, pulseRadius, paint);

            // Update the radius of the circle based on
            // the current stage of the animation
            pulseRadius = growing ? (pulseRadius - 0.5f) : (pulseRadius + 0.5f);

            // Requests the next frame, so the animation runs for as long as pulsing stays true.
            invalidate();
        }

        super.onDraw(canvas);
    }
}
