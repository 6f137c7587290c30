/*
 * Turns a map tap into a rendered-feature query limited to the info-window layers, then maps each
 * hit back to its marker item. query starts the asynchronous lookup with this object as the
 * callback, and run later receives the features, resolves them through each layer's getMarkerById,
 * drops duplicates and hands the outcome to the host fragment. The host's layers map is read both
 * when building the query and when matching results, so both steps must see the same layers.
 */
package app.hunting.map;

import com.application.hunting.dialogs.SimpleFragmentDialog;
import com.application.hunting.fragments.MapClickedFeaturesFragment;
import com.mapbox.bindgen.Expected;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.QueriedRenderedFeature;
import com.mapbox.maps.QueryRenderedFeaturesCallback;
import com.mapbox.maps.RenderedQueryGeometry;
import com.mapbox.maps.RenderedQueryOptions;

import java.util.ArrayList;
import java.util.List;

import app.map.layers.InfoWindowLayerBase;
import app.map.markers2.MapMarkerItem;

/**
 * A tap on the map (HostHolder): finds the markers drawn under the tapped point. None clears the
 * selection; one opens its info window through its layer's click handler; several are listed in
 * MapClickedFeaturesFragment, whose pick comes back as a SelectMapItemEvent.
 */
public final class MapTapQuery implements QueryRenderedFeaturesCallback {
    public final HuntingMapFragment host;

    public MapTapQuery(HuntingMapFragment host) {
        this.host = host;
    }

    public boolean query(Point point) {
        MapboxMap map = host.mapView.getMapboxMap();
        // Only InfoWindowLayerBase layers are queried, since only they can resolve a feature id to
        // a marker.
        List<String> layerIds = new ArrayList<>();
        for (Object layer : host.layers.values()) {
            if (layer instanceof InfoWindowLayerBase) {
                layerIds.add(((InfoWindowLayerBase) layer).layerId);
            }
        }
        map.queryRenderedFeatures(new RenderedQueryGeometry(map.pixelForCoordinate(point)),
                new RenderedQueryOptions(layerIds, null), this);
        // Returns true at once, before any result arrives, marking the tap as handled.
        return true;
    }

    @Override
    public void run(Expected<String, List<QueriedRenderedFeature>> result) {
        // The fragment's view may be gone by the time the async result returns, and a failed query
        // carries no value; either way nothing happens.
        if (host.getView() == null || result.getValue() == null) {
            return;
        }
        ArrayList<MapMarkerItem> items = new ArrayList<>();
        InfoWindowLayerBase itemLayer = null;
        for (QueriedRenderedFeature feature : result.getValue()) {
            for (Object layer : host.layers.values()) {
                // A feature is checked against every layer whose id it lists; the layer of the
                // last new item is kept, and it is only used when exactly one item was found.
                if (layer instanceof InfoWindowLayerBase && feature.getLayers().contains(((InfoWindowLayerBase) layer).layerId)) {
                    MapMarkerItem item = ((InfoWindowLayerBase) layer).getMarkerById(feature.getQueriedFeature().getFeature().id());
                    // contains relies on MapMarkerItem equality, so the same marker hit by several
                    // features counts once.
                    if (item != null && !items.contains(item)) {
                        items.add(item);
                        itemLayer = (InfoWindowLayerBase) layer;
                    }
                }
            }
        }
        if (items.isEmpty()) {
            host.clearMapSelection();
        } else if (items.size() == 1) {
            itemLayer.source.source.onFeatureClick(items.get(0));
        } else if (!host.getParentFragmentManager().isStateSaved()) {
            SimpleFragmentDialog.newInstance(new MapFeaturesBuilder(host, items), "")
                    .show(host.getParentFragmentManager(), MapClickedFeaturesFragment.TAG);
        }
    }
}
