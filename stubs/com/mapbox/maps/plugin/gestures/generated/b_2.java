// Stand-in for the builder of GesturesSettings of the shrunk Mapbox SDK
// (GesturesSettings.Builder); a() builds the settings.
package com.mapbox.maps.plugin.gestures.generated;

public final class b_2 {
    /** rotate gestures */
    public boolean a = true;
    /** pinch to zoom */
    public boolean b = true;
    /** scroll (pan) */
    public boolean c = true;
    /** pitch */
    public boolean e = true;
    /** scroll while pinching */
    public boolean q = true;

    public GesturesSettings a() {
        return new GesturesSettings(a, b, c, e, q);
    }
}
