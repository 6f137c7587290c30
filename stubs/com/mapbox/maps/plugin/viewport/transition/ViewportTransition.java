// Stand-in for com.mapbox.maps.plugin.viewport.transition.ViewportTransition of the Mapbox SDK: how
// the camera moves from one viewport state to the next.
package com.mapbox.maps.plugin.viewport.transition;

import com.mapbox.maps.plugin.viewport.state.ViewportState;

/**
 * Mapbox signals completion via a listener.
 */
public interface ViewportTransition {
    /** Moves to target and reports whether the move ran to its end. */
    boolean run(ViewportState target);
}
