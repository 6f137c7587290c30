// Stand-in for com.mapbox.maps.ImageHolder of the Mapbox SDK: an image given by a drawable
// resource id or a bitmap.
package com.mapbox.maps;

import android.graphics.Bitmap;

import java.util.Objects;

public final class ImageHolder {
    private final Integer drawableId;
    private final Bitmap bitmap;

    private ImageHolder(Integer drawableId, Bitmap bitmap) {
        this.drawableId = drawableId;
        this.bitmap = bitmap;
    }

    public static ImageHolder from(int drawableId) {
        return new ImageHolder(drawableId, null);
    }

    public static ImageHolder from(Bitmap bitmap) {
        return new ImageHolder(null, bitmap);
    }

    public Integer getDrawableId() {
        return drawableId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageHolder && Objects.equals(drawableId, ((ImageHolder) o).drawableId)
                && Objects.equals(bitmap, ((ImageHolder) o).bitmap);
    }

    @Override
    public int hashCode() {
        return Objects.hash(drawableId, bitmap);
    }
}
