package com.application.hunting.utils;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public final class RoundIconTransformation implements Transformation {
    @Override
    public final Bitmap transform(Bitmap source) {
        // The source is recycled once the result bitmap has been drawn, so it must not be used
        // afterwards.
        androidx.core.graphics.drawable.RoundedBitmapDrawable roundedDrawable = BitmapUtils.createRoundedDrawable(source);
        Bitmap result = BitmapUtils.drawableToBitmap(roundedDrawable, 1.0F);
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        // Picasso uses this key in its cache keys, so it must stay unique to this transformation.
        return "ROUND_ICON_TRANSFORMATION";
    }
}
