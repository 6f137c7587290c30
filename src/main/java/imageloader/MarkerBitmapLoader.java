/*
 * Holds a string provider, a context and a bitmap source; loadBitmap asks the source, which must
 * be the hunting map fragment, for a style image by name.
 */
package imageloader;

import android.content.Context;
import android.graphics.Bitmap;

import localization.StringProvider;

import app.hunting.map.HuntingMapFragment;

import mapcore.BitmapSource;

public final class MarkerBitmapLoader {
    public StringProvider cache;
    public Context context;
    public BitmapSource bitmapSource;

    public final Bitmap loadBitmap(String str) {
        BitmapSource source = bitmapSource;
        // A missing source or name gives null instead of a lookup.
        if (source == null || str == null) {
            return null;
        }
        return ((HuntingMapFragment) source).getStyleImageBitmap(str);
    }

}
