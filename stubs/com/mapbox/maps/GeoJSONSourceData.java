// Stand-in for com.mapbox.maps.GeoJSONSourceData of the Mapbox SDK: the data of a GeoJSON source,
// given as a list of features or as GeoJSON text.
package com.mapbox.maps;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;

import java.util.ArrayList;
import java.util.List;

public final class GeoJSONSourceData {
    private final List<Feature> features;
    private final String data;

    public GeoJSONSourceData(List<Feature> features) {
        this.features = new ArrayList<>(features);
        this.data = null;
    }

    public GeoJSONSourceData(String data) {
        this.features = null;
        this.data = data;
    }

    /** The features; GeoJSON text is parsed (a single feature or a collection). */
    public List<Feature> getFeatures() {
        if (features != null) {
            return features;
        }
        return parseFeatures(data);
    }

    /** The data as GeoJSON text; a feature list gives a FeatureCollection. */
    public String getString() {
        if (data != null) {
            return data;
        }
        return FeatureCollection.fromFeatures(features).toJson();
    }

    static List<Feature> parseFeatures(String json) {
        List<Feature> out = new ArrayList<>();
        if (json == null) {
            return out;
        }
        String text = json.trim();
        // "[]" and other non-object text hold no features.
        if (!text.startsWith("{")) {
            return out;
        }
        if (text.contains("\"FeatureCollection\"")) {
            List<Feature> parsed = FeatureCollection.fromJson(text).features();
            if (parsed != null) {
                out.addAll(parsed);
            }
        } else if (text.contains("\"Feature\"")) {
            out.add(Feature.fromJson(text));
        }
        return out;
    }
}
