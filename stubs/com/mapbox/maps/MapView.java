// Stand-in for com.mapbox.maps.MapView of the Mapbox SDK: a FrameLayout that owns a MapboxMap and
// the plug-ins (camera, gestures, compass, scale bar, location component, viewport), found by
// their ids through getPlugin. It draws no map.
package com.mapbox.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class MapView extends FrameLayout {
    public static final String CAMERA_PLUGIN_ID = "MAPBOX_CAMERA_PLUGIN_ID";
    public static final String GESTURES_PLUGIN_ID = "MAPBOX_GESTURES_PLUGIN_ID";
    public static final String COMPASS_PLUGIN_ID = "MAPBOX_COMPASS_PLUGIN_ID";
    public static final String SCALEBAR_PLUGIN_ID = "MAPBOX_SCALEBAR_PLUGIN_ID";
    public static final String LOCATION_COMPONENT_PLUGIN_ID = "MAPBOX_LOCATION_COMPONENT_PLUGIN_ID";
    public static final String VIEWPORT_PLUGIN_ID = "MAPBOX_VIEWPORT_PLUGIN_ID";

    private final MapboxMap mapboxMap;
    private final Map<String, Object> plugins = new HashMap<>();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mapboxMap = new MapboxMap(this);
        plugins.put(CAMERA_PLUGIN_ID, new com.mapbox.maps.plugin.animation.CameraAnimationsPluginImpl(mapboxMap));
        plugins.put(GESTURES_PLUGIN_ID, new com.mapbox.maps.plugin.gestures.o_2());
        plugins.put(COMPASS_PLUGIN_ID, new com.mapbox.maps.plugin.compass.a_2());
        plugins.put(SCALEBAR_PLUGIN_ID, new com.mapbox.maps.plugin.scalebar.a_2());
        plugins.put(LOCATION_COMPONENT_PLUGIN_ID, new com.mapbox.maps.plugin.locationcomponent.q_2());
        plugins.put(VIEWPORT_PLUGIN_ID, new vd.f_2(this));
        new MapController(this);
    }

    public MapboxMap getMapboxMap() {
        return mapboxMap;
    }

    /** The plug-in registered under id, or null. */
    @SuppressWarnings("unchecked")
    public <T> T getPlugin(String id) {
        return (T) plugins.get(id);
    }
}
