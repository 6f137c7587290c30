// Stand-in for the compass plug-in of the shrunk Mapbox SDK (CompassViewPlugin): r holds its
// settings, b() applies them, e(enabled) shows or hides it; it follows the camera's bearing.
package com.mapbox.maps.plugin.compass;

public class a_2 {
    public CompassSettings r = new CompassSettings(null, 0f, 0f, 0f, 0f);
    private CompassSettings applied = r;
    private boolean enabled = true;
    private double bearing;

    public void e(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void b() {
        applied = r;
    }

    public CompassSettings getAppliedSettings() {
        return applied;
    }

    public void onCameraMove(double bearing) {
        this.bearing = bearing;
    }

    /** The compass turns against the map's bearing. */
    public double getRotation() {
        return -bearing;
    }
}
