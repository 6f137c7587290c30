// Stand-in for the puck animator options of the shrunk Mapbox SDK's location component: c is the
// function the component applies to each ValueAnimator it starts.
package com.mapbox.maps.plugin.locationcomponent;

public final class LocationAnimatorOptions {
    public Object c;
}
