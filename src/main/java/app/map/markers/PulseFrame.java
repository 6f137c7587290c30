/*
 * Pairs a style icon name, written to features' icon-image property, with a drawable resource id.
 */
package app.map.markers;

public final class PulseFrame {
    public final String name;
    public final int drawableRes;

    public PulseFrame(String name, int drawableRes) {
        super();
        this.name = name;
        this.drawableRes = drawableRes;
    }
}
