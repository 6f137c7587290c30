/*
 * Adapts BitmapUtils.toDrawable to BitmapConverterApi, so a row holder can render its loaded icon
 * as a rounded drawable.
 */
package images;

import android.graphics.Bitmap;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import com.application.hunting.utils.BitmapUtils;

import app.map.bitmap.BitmapConverterApi;

/**
 * Shows a details screen's loaded icon as a round drawable.
 */
public final class ImageLoader implements BitmapConverterApi {
    @Override
    public RoundedBitmapDrawable convert(Bitmap bitmap) {
        return BitmapUtils.toDrawable(bitmap);
    }
}
