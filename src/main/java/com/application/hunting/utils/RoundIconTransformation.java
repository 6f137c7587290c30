package com.application.hunting.utils;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public final class RoundIconTransformation implements Transformation {
    @Override
    public final Bitmap transform(Bitmap source) {
        // The source is recycled once the rounded drawable exists, so it must not be used
        // afterwards.
        androidx.core.graphics.drawable.RoundedBitmapDrawable roundedDrawable = BitmapUtils.createRoundedDrawable(source);
        source.recycle();
        return BitmapUtils.drawableToBitmap(roundedDrawable, 1.0F);
    }

    @Override
    public String key() {
        // Picasso uses this key in its cache keys, so it must stay unique to this transformation.
        return "ROUND_ICON_TRANSFORMATION";
    }
}
