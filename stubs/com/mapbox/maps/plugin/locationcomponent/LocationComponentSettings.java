// Stand-in for the location component settings (LocationComponentSettings) of the shrunk Mapbox
// SDK, with the shrunk field names the app reads; a() gives a builder holding the same values.
package com.mapbox.maps.plugin.locationcomponent;

import com.mapbox.maps.plugin.LocationPuck;
import com.mapbox.maps.plugin.PuckBearing;

public final class LocationComponentSettings {
    /** enabled */
    public final boolean c;
    /** pulsing enabled */
    public final boolean e;
    /** accuracy ring shown */
    public final boolean o;
    /** puck bearing enabled */
    public final boolean t;
    public final PuckBearing u;
    public final LocationPuck w;

    LocationComponentSettings(boolean enabled, boolean pulsingEnabled, boolean showAccuracyRing,
                              boolean puckBearingEnabled, PuckBearing puckBearing, LocationPuck locationPuck) {
        this.c = enabled;
        this.e = pulsingEnabled;
        this.o = showAccuracyRing;
        this.t = puckBearingEnabled;
        this.u = puckBearing;
        this.w = locationPuck;
    }

    public Builder a() {
        Builder builder = new Builder();
        builder.b = c;
        builder.c = e;
        builder.f = o;
        builder.k = t;
        builder.l = u;
        builder.a = w;
        return builder;
    }

    public static final class Builder {
        public LocationPuck a;
        /** enabled */
        public boolean b;
        /** pulsing enabled */
        public boolean c;
        /** accuracy ring shown */
        public boolean f;
        /** puck bearing enabled */
        public boolean k;
        public PuckBearing l = PuckBearing.HEADING;

        public LocationComponentSettings a() {
            return new LocationComponentSettings(b, c, f, k, l, a);
        }
    }
}
