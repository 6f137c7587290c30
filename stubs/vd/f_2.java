// Stand-in for the viewport plug-in of the shrunk Mapbox SDK (ViewportPluginImpl): n is the map
// view the states drive; b(state, transition, listener) leaves the current state for state,
// through transition (at once when null), and tells listener how it ended.
package vd;

import com.mapbox.maps.MapView;
import com.mapbox.maps.plugin.viewport.state.ViewportState;
import com.mapbox.maps.plugin.viewport.transition.ViewportTransition;

import listeners.ListenerCallback;

public final class f_2 {
    public final MapView n;
    private ViewportState status;

    public f_2(MapView mapView) {
        this.n = mapView;
    }

    public void b(ViewportState state, ViewportTransition transition, ListenerCallback listener) {
        if (status != null && status != state) {
            status.stopUpdatingCamera();
        }
        status = state;
        boolean finished;
        // A null transition starts the state at once in this stub, whereas the Mapbox viewport
        // plug-in falls back to its default transition.
        if (transition != null) {
            finished = transition.run(state);
        } else {
            state.startUpdatingCamera();
            finished = true;
        }
        if (listener != null) {
            listener.onStateChanged(finished);
        }
    }

    /** The state now driving the camera, or null. */
    public ViewportState getStatus() {
        return status;
    }
}
