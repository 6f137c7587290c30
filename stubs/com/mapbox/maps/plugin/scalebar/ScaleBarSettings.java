// Stand-in for the scale bar settings (ScaleBarSettings) of the shrunk Mapbox SDK,
// with the shrunk field names the app reads (sizes in px).
package com.mapbox.maps.plugin.scalebar;

/**
 * Keeps only seven of the SDK's scale bar settings. The SDK class also holds others, such as
 * colours, position, units and refresh interval, and this stub's builder does not carry them over.
 */
public final class ScaleBarSettings {
    public final float m;
    public final float n;
    public final float t;
    public final float u;
    public final float v;
    public final float x;
    public final boolean y;

    ScaleBarSettings(float marginLeft, float marginTop, float borderWidth, float height, float textBarMargin,
                     float textSize, boolean showTextBorder) {
        this.m = marginLeft;
        this.n = marginTop;
        this.t = borderWidth;
        this.u = height;
        this.v = textBarMargin;
        this.x = textSize;
        this.y = showTextBorder;
    }

    public Builder a() {
        Builder builder = new Builder();
        builder.c = m;
        builder.d = n;
        builder.j = t;
        builder.k = u;
        builder.l = v;
        builder.n = x;
        builder.o = y;
        return builder;
    }

    public static final class Builder {
        public float c;
        public float d;
        public float j;
        public float k;
        public float l;
        public float n;
        public boolean o;

        public ScaleBarSettings a() {
            return new ScaleBarSettings(c, d, j, k, l, n, o);
        }
    }
}
