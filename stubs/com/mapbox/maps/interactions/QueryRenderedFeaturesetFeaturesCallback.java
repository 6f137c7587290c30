// Stand-in for com.mapbox.maps.interactions.QueryRenderedFeaturesetFeaturesCallback of the Mapbox
// SDK: receives the features a featureset query found.
package com.mapbox.maps.interactions;

import com.mapbox.geojson.Feature;

import java.util.List;

public interface QueryRenderedFeaturesetFeaturesCallback {
    void run(List<Feature> features);
}
