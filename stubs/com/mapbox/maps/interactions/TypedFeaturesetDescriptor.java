// Stand-in for com.mapbox.maps.interactions.TypedFeaturesetDescriptor of the Mapbox SDK: names the
// features to query, here the features of one style layer.
package com.mapbox.maps.interactions;

public class TypedFeaturesetDescriptor {
    private final String layerId;

    public TypedFeaturesetDescriptor(String layerId) {
        this.layerId = layerId;
    }

    public String getLayerId() {
        return layerId;
    }
}
