// Stand-in for com.mapbox.maps.QueriedFeature of the Mapbox SDK: a feature and its source.
package com.mapbox.maps;

import com.mapbox.geojson.Feature;

public final class QueriedFeature {
    private final Feature feature;
    private final String source;

    public QueriedFeature(Feature feature, String source) {
        this.feature = feature;
        this.source = source;
    }

    public Feature getFeature() {
        return feature;
    }

    public String getSource() {
        return source;
    }
}
