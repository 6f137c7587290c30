/*
 * Builds and caches a map from zoom level to marker scale, scaled by a preference that is read on
 * every call. Subclasses change where that preference comes from by overriding loadTextScale.
 */
package app.map.style;

import com.application.hunting.AppPreferences;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Helper class providing zoom scales depending on a zoom value and markers scaling preference
 */
public class ZoomScales {
    public LinkedHashMap scales = null;
    public float textScale = 0.0F;

    public ZoomScales() {
    }

    /**
     * Synchronized so concurrent callers share one cache. The map is rebuilt only when none exists
     * yet or the preference has changed, and the cached map itself is returned, not a copy. With a
     * textScale of 2.0 the entries are 11->0.6, 12->1.0, 14->2.0, 17->2.8 and 22->6.0, kept in
     * that ascending order.
     */
    public final synchronized Map getScales() {
        final float textScale = loadTextScale();
        LinkedHashMap scales = this.scales;
        if (scales == null || this.textScale != textScale) {
            this.textScale = textScale;
            scales = new LinkedHashMap();
            scales.put(11.0D, this.textScale * 0.3F);
            scales.put(12.0D, this.textScale * 0.5F);
            scales.put(14.0D, this.textScale * 1.0F);
            scales.put(17.0D, this.textScale * 1.4F);
            scales.put(22.0D, this.textScale * 3.0F);
            this.scales = scales;
        }
        return this.scales;
    }

    public float loadTextScale() {
        return AppPreferences.getMarkersScale();
    }
}
