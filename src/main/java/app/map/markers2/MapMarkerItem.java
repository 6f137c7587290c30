/*
 * Defines the base for everything drawn on the marker layers. Subclasses must supply id,
 * coordinates, icon name and title. The optional styling getters default to null, which
 * MapLayerState reads as "leave this property out". The public fields are set by callers or by
 * MapLayerState and read by subclasses, the layer code and toString, which prints a one-line
 * summary including only the optional parts that are set.
 */
package app.map.markers2;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.application.hunting.dao.EHUser;

@SuppressWarnings("unused")
public abstract class MapMarkerItem {

    /**
     * Read by subclasses when a rule depends on the viewing user, such as bark visibility in
     * DogMarkerItem.
     */
    public EHUser user;
    /**
     * Per-feature icon size, used only when the layer has no zoom-based icon-size stops.
     */
    public Float size;
    /**
     * Extra degrees that DogMarkerItem adds to the position heading.
     */
    public Float iconRotation;
    /**
     * Filled by MapLayerState.buildFeatures for dynamic items and added to the style by
     * StyleImageLoader under getIconImageName().
     */
    public Bitmap icon;

    public abstract String getId();
    public abstract Double getLatitude2();
    public abstract Double getLongitude2();
    public abstract String getIconImageName();
    public abstract String getTitle();
    /**
     * Returning true makes MapLayerState render a bitmap for the item and StyleImageLoader
     * register it, so the icon name should then be specific to the item.
     */
    public boolean isIconDynamic() {
        return false;
    }
    public @Nullable String getText() {
        return null;
    }
    public @Nullable String getTextAnchor() {
        return null;
    }
    public @Nullable String getTextColor() {
        return null;
    }
    public @Nullable Float getTextHOffset() {
        return null;
    }
    public @Nullable Float getTextVOffset() {
        return null;
    }
    public @Nullable Float getIconOffsetX() {
        return null;
    }
    public @Nullable Float getIconOffsetY() {
        return null;
    }
    public @Nullable Float getTextSize() {
        return null;
    }
    public @Nullable Float getHaloWidth() {
        return null;
    }
    public @Nullable String getHaloColor() {
        return null;
    }

    @NonNull
    @Override
    public String toString() {
        // Icon size and text details are appended only when non-null; anchor and halo settings are
        // never printed.
        String out = "id: " + getId()
                + " | latitude: " + getLatitude2()
                + " | longitude: " + getLongitude2()
                + " | iconImage: " + getIconImageName()
                + " | iconImageDynamic: " + isIconDynamic();
        StringBuilder sb = new StringBuilder(out);
        if (size != null) {
            sb.append(" | iconScale: " + size);
        }
        if (getText() != null) {
            sb.append(" | text: " + getText());
        }
        if (getTextSize() != null) {
            sb.append(" | textSize: " + getTextSize());
        }
        if (getTextHOffset() != null) {
            sb.append(" | textHOffset: " + getTextHOffset());
        }
        if (getTextVOffset() != null) {
            sb.append(" | textVOffset: " + getTextVOffset());
        }
        if (getTextColor() != null) {
            sb.append(" | textColor: " + getTextColor());
        }
        return sb.toString();
    }

}
