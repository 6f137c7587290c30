/*
 * Drives the map's location puck and camera from a UserTrackingMode. The constructor rejects a
 * null context, fetches the location and viewport plugins by id, registers a LocationPointListener
 * and requests the style. setTrackingMode is the entry point. It does nothing until
 * isLocationReady is true. After that it stores the mode, reconfigures the puck through
 * applyPuckOptions, moves the camera through updateCamera and notifies the host. Both the puck and
 * camera steps dereference their plugin with !!, so a missing plugin throws there.
 */
package app.map.location

import android.content.Context
import com.application.hunting.activities.MapActivity
import com.application.hunting.map.enums.UserTrackingMode
import com.mapbox.geojson.Point
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.plugin.locationcomponent.q_2
import transition.TransitionResumeNotifier
import app.measurement.LocationTracker

/**
 * Manages the auto-generated puck, the camera following it, and the associated viewport.
 */
class UserLocationController(context: Context?,
                             val mapView: MapView,
                             val host: LocationListener2?,
                             val locationTracker: LocationTracker)
{
    init {
        // The context is only checked here; it is never stored or read afterwards.
        if (context == null) {
            throw IllegalArgumentException("Arguments 'context' and 'mapboxMap' can not be null")
        }
    }

    /**
     * The nullable cast turns an absent plugin into null, but a plugin of another type would still
     * throw ClassCastException.
     */
    val locationPlugin: q_2? = mapView.getPlugin("MAPBOX_LOCATION_COMPONENT_PLUGIN_ID") as q_2?
    val viewportPlugin: vd.f_2? = mapView.getPlugin("MAPBOX_VIEWPORT_PLUGIN_ID") as vd.f_2?

    @JvmField
    var trackingMode: UserTrackingMode = UserTrackingMode.NOT_FOLLOWING

    /**
     * This block must stay below the plugin properties: Kotlin runs initialisers in declaration
     * order, so moved earlier it would see both plugins as null.
     */
    init {
        // Register puck callback listeners.
        if (locationPlugin != null) {
            locationPlugin.i(LocationPointListener(this))
        }

        loadStyle()
    }

    /**
     * Without a location plugin this returns false, so setTrackingMode ignores every call.
     */
    fun isLocationReady(): Boolean {
        val plugin = locationPlugin

        if (plugin != null) {
            return plugin.k().c
        }

        return false
    }

    fun setTrackingMode(newTrackingMode: UserTrackingMode) {
        // Before readiness the call is dropped entirely: trackingMode keeps its old value and the
        // host button is not updated.
        if (!this.isLocationReady()) {
            return
        }

        this.trackingMode = newTrackingMode
        this.applyPuckOptions(this.trackingMode)
        this.updateCamera(this.trackingMode)

        val listener = this.host
        // The unchecked cast throws ClassCastException for any host that is not a MapActivity.
        if (listener != null) {
            (listener as MapActivity).updateCameraTrackingButton(this.trackingMode)
        }
    }

    /**
     * Each of the five puck properties follows one pattern: compare the mode's desired value with
     * the current one read from k(). Only on a mismatch does it copy through k().a(), set one
     * field, assign the result to x and call j(). Because k() is re-read for each property, later
     * checks see earlier changes. For example, if only the bearing differs from the new mode,
     * exactly one rebuild happens.
     */
    fun applyPuckOptions(mode: UserTrackingMode) {
        val locationPlugin = this.locationPlugin!!
        // l(true) runs on every call, even when none of the properties below change.
        locationPlugin.l(true)

        // 1. Sort out the generated puck.
        val desiredPuck = mode.puckType()

        if (locationPlugin.k().w != desiredPuck) {
            val settingsBuilder = locationPlugin.k().a()
            settingsBuilder.a = desiredPuck

            locationPlugin.x = settingsBuilder.a()

            locationPlugin.j()
        }

        val desiredPuckBearing = mode.puckBearing()

        if (locationPlugin.k().u != desiredPuckBearing) {
            val settingsBuilder = locationPlugin.k().a()
            settingsBuilder.l = desiredPuckBearing

            locationPlugin.x = settingsBuilder.a()

            locationPlugin.j()
        }

        val desiredPuckBearingEnabled = mode.puckBearingEnabled()

        if (locationPlugin.k().t != desiredPuckBearingEnabled) {
            val settingsBuilder = locationPlugin.k().a()
            settingsBuilder.k = desiredPuckBearingEnabled

            locationPlugin.x = settingsBuilder.a()

            locationPlugin.j()
        }

        val desiredAccuracyRing = mode.showsAccuracyRing()

        if (locationPlugin.k().o != desiredAccuracyRing) {
            val settingsBuilder = locationPlugin.k().a()
            settingsBuilder.f = desiredAccuracyRing

            locationPlugin.x = settingsBuilder.a()

            locationPlugin.j()
        }

        val desiredPulsing = mode.pulsingEnabled()

        if (locationPlugin.k().e != desiredPulsing) {
            val settingsBuilder = locationPlugin.k().a()
            settingsBuilder.c = desiredPulsing

            locationPlugin.x = settingsBuilder.a()

            locationPlugin.j()
        }

        // When n is non-null, a new AnimatorDurationSetter is installed on each call.
        val locationAnimatorListener = locationPlugin.n
        if (locationAnimatorListener != null) {
            locationAnimatorListener.c = AnimatorDurationSetter()
        }
    }

    /**
     * Moves the camera according to [mode].
     */
    fun updateCamera(mode: UserTrackingMode) {
        // Following modes switch to a follow state built with the mode's viewport bearing, passing
        // null for the transition and the callback.
        if (mode.isFollowing()) {
            val followingOptions = wd.e_2(mode.viewportBearing())

            val viewportPlugin = this.viewportPlugin!!
            xd.a_2.a.increment()
            val followingState = com.mapbox.maps.plugin.viewport.state.e_2(viewportPlugin.n, followingOptions)

            viewportPlugin.b(followingState, null, null)
        } else {
            // The overview state reuses the current camera center and zoom, with padding of 10 on
            // each side, zero anchor insets and a zero screen coordinate.
            val originCameraState = this.mapView.mapboxMap.cameraState
            EdgeInsets(0.0, 0.0, 0.0, 0.0)
            val anchorInsets = EdgeInsets(0.0, 0.0, 0.0, 0.0)
            val screenCoordinate = ScreenCoordinate(0.0, 0.0)
            val safeZoom: Double = originCameraState.zoom
            val originCenter: Point = originCameraState.center

            val cameraOptions = wd.f_2(
                originCenter,
                EdgeInsets(10.0, 10.0, 10.0, 10.0),
                anchorInsets,
                safeZoom,
                screenCoordinate
            )

            val viewportPlugin = this.viewportPlugin!!
            xd.a_2.b.increment()
            val overviewState = com.mapbox.maps.plugin.viewport.state.i_2(viewportPlugin.n, cameraOptions)
            val transition = com.mapbox.maps.plugin.viewport.transition.h(viewportPlugin.n)
            // Unlike the follow branch, this branch passes an explicit transition and a
            // TransitionResumeNotifier.
            viewportPlugin.b(overviewState, transition, TransitionResumeNotifier())
        }
    }

    /**
     * Called once from init; the StyleLoadedListener is given this controller.
     */
    fun loadStyle() {
        mapView.mapboxMap.getStyle(StyleLoadedListener(this))
    }
}
