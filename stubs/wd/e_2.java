// Stand-in for the follow-puck viewport state options of the shrunk Mapbox SDK
// (FollowPuckViewportStateOptions): how the camera's bearing follows the puck.
package wd;

import viewport.ViewportBearing;

/**
 * Only the bearing is held here, whereas the Mapbox follow-puck options also carry padding, zoom
 * and pitch.
 */
public final class e_2 {
    private final ViewportBearing bearing;

    public e_2(ViewportBearing bearing) {
        this.bearing = bearing;
    }

    /** Null keeps the camera's bearing. */
    public ViewportBearing getBearing() {
        return bearing;
    }
}
