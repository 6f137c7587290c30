// Stand-in for the scale bar plug-in of the shrunk Mapbox SDK (ScaleBarPlugin): o holds its
// settings, b() applies them, i(enabled) shows or hides it; it follows the camera to know how many
// metres a pixel covers.
package com.mapbox.maps.plugin.scalebar;

public class a_2 {
    private static final double EARTH_CIRCUMFERENCE = 40075016.686;

    public ScaleBarSettings o = new ScaleBarSettings(0f, 0f, 0f, 0f, 0f, 0f, false);
    private ScaleBarSettings applied = o;
    private boolean enabled = true;
    private double metersPerPixel;

    public void i(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void b() {
        applied = o;
    }

    public ScaleBarSettings getAppliedSettings() {
        return applied;
    }

    /** Web Mercator at 512-pixel tiles. */
    public void onCameraMove(double latitude, double zoom) {
        metersPerPixel = EARTH_CIRCUMFERENCE * Math.cos(Math.toRadians(latitude)) / (512.0 * Math.pow(2.0, zoom));
    }

    public double getMetersPerPixel() {
        return metersPerPixel;
    }
}
