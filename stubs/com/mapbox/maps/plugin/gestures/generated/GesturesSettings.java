// Stand-in for com.mapbox.maps.plugin.gestures.generated.GesturesSettings of the shrunk Mapbox SDK,
// with the shrunk field names the app reads; a() gives a builder holding the same values.
package com.mapbox.maps.plugin.gestures.generated;

public final class GesturesSettings {
    /** rotate gestures */
    public final boolean c;
    /** pinch to zoom */
    public final boolean e;
    /** scroll (pan) */
    public final boolean m;
    /** pitch */
    public final boolean o;
    /** scroll while pinching */
    public final boolean A;

    public GesturesSettings() {
        this(true, true, true, true, true);
    }

    GesturesSettings(boolean rotate, boolean pinchToZoom, boolean scroll, boolean pitch, boolean pinchScroll) {
        this.c = rotate;
        this.e = pinchToZoom;
        this.m = scroll;
        this.o = pitch;
        this.A = pinchScroll;
    }

    public b_2 a() {
        b_2 builder = new b_2();
        builder.a = c;
        builder.b = e;
        builder.c = m;
        builder.e = o;
        builder.q = A;
        return builder;
    }
}
