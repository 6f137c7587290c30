/*
 * ZoomScales variant that reads its text scale from the mapTextScalePref float preference,
 * defaulting to 1.0.
 */
package app.map.style;

import com.application.hunting.AppPreferences;

public final class PrefZoomScales extends ZoomScales {

    @Override
    public final float loadTextScale() {
        return AppPreferences.prefs.getFloat("mapTextScalePref", 1.0F);
    }
}
