/*
 * A style-load callback with two jobs chosen by kind, and holder is cast to match. Kind 0 takes a
 * MapLayerState and registers the rendered bitmaps of its dynamic markers as style images. Any
 * other kind takes a StyleHolder and adds its pulse animation frames as images.
 */
package app.map.markers2;

import androidx.annotation.NonNull;

import com.mapbox.maps.Style;

import com.application.hunting.utils.BitmapUtils;

import app.map.markers.PulseFrame;
import app.map.layers.StyleHolder;

import java.util.List;

public final class StyleImageLoader implements Style.OnStyleLoaded {

    public final int kind;
    public final Object holder;

    public StyleImageLoader(Object holder, int kind) {
        super();
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onStyleLoaded(@NonNull Style style) {
        // kind 0 refreshes dynamic marker icons, any other kind adds the pulse frame images
        switch (kind) {
            case 0: {
                final MapLayerState state = (MapLayerState) holder;
                // Needs state.items to be set, since the list is iterated without a null check.
                for (MapMarkerItem item : (List<MapMarkerItem>) state.items) {
                    // Only dynamic items with a bitmap already rendered by buildFeatures are
                    // registered; static icons rely on images already in the style.
                    if (item.isIconDynamic() && item.icon != null) {
                        String image = item.getIconImageName();
                        // An existing image with the same name is removed first so the new bitmap
                        // replaces the old one.
                        if (style.getStyleImage(image) != null) {
                            style.removeStyleImage(image);
                        }
                        style.addImage(image, item.icon);
                    }
                }
                break;
            }
            default: {
                final StyleHolder holder = (StyleHolder) this.holder;
                for (PulseFrame frame : (List<PulseFrame>) holder.pulseFrames.frames) {
                    // Each frame is loaded from its drawable at scale 1.0 and added under the
                    // frame's name, which is the name the pulse layer refers to.
                    style.addImage(frame.name,
                            BitmapUtils.loadBitmap(holder.context, frame.drawableRes, 1.0F));
                }
            }
        }
    }

}
