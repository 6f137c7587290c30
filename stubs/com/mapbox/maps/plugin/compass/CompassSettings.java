// Stand-in for the compass settings (CompassSettings) of the shrunk Mapbox SDK,
// with the shrunk field names the app reads: the image and the four margins (px).
package com.mapbox.maps.plugin.compass;

import com.mapbox.maps.ImageHolder;

public final class CompassSettings {
    public final ImageHolder v;
    public final float m;
    public final float n;
    public final float o;
    public final float p;

    CompassSettings(ImageHolder image, float marginLeft, float marginTop, float marginRight, float marginBottom) {
        this.v = image;
        this.m = marginLeft;
        this.n = marginTop;
        this.o = marginRight;
        this.p = marginBottom;
    }

    public Builder a() {
        Builder builder = new Builder();
        builder.l = v;
        builder.c = m;
        builder.d = n;
        builder.e = o;
        builder.f = p;
        return builder;
    }

    public static final class Builder {
        public ImageHolder l;
        public float c;
        public float d;
        public float e;
        public float f;

        public CompassSettings a() {
            return new CompassSettings(l, c, d, e, f);
        }
    }
}
