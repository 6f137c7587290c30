// Stand-in for com.mapbox.maps.Style of the Mapbox SDK. It draws nothing: it keeps what it is
// given, the style URI, the sources (with the features of GeoJSON sources), the layers in drawing
// order (bottom first) with their properties, and the images, and answers from them.
package com.mapbox.maps;

import android.graphics.Bitmap;

import com.mapbox.bindgen.DataRef;
import com.mapbox.bindgen.Expected;
import com.mapbox.bindgen.Value;
import com.mapbox.geojson.Feature;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Style {
    /** Called once the style is loaded. */
    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    private final String styleUri;
    private final LinkedHashMap<String, HashMap<String, Value>> sources = new LinkedHashMap<>();
    private final Map<String, List<Feature>> sourceFeatures = new HashMap<>();
    private final List<HashMap<String, Value>> layers = new ArrayList<>();
    private final Map<String, Image> images = new HashMap<>();

    public Style(String styleUri) {
        this.styleUri = styleUri;
    }

    public String getStyleURI() {
        return styleUri;
    }

    /**
     * Adds the sources and layers of a style document (Mapbox style JSON); a layer's layout and
     * paint properties are kept as its own, as getStyleLayerProperty reads them. Null adds nothing.
     */
    synchronized void addStyleJson(String json) {
        if (json == null) {
            return;
        }
        try {
            org.json.JSONObject document = new org.json.JSONObject(json);
            org.json.JSONObject sourceList = document.optJSONObject("sources");
            if (sourceList != null) {
                for (java.util.Iterator<String> ids = sourceList.keys(); ids.hasNext(); ) {
                    String id = ids.next();
                    addStyleSource(id, Value.fromJson(sourceList.getJSONObject(id).toString()).getValue());
                }
            }
            org.json.JSONArray layerList = document.optJSONArray("layers");
            for (int i = 0; layerList != null && i < layerList.length(); i++) {
                org.json.JSONObject layer = layerList.getJSONObject(i);
                for (String group : new String[] {"layout", "paint"}) {
                    org.json.JSONObject properties = (org.json.JSONObject) layer.remove(group);
                    for (java.util.Iterator<String> keys = properties != null ? properties.keys() : null; keys != null && keys.hasNext(); ) {
                        String key = keys.next();
                        layer.put(key, properties.get(key));
                    }
                }
                addStyleLayer(Value.fromJson(layer.toString()).getValue(), null);
            }
        } catch (org.json.JSONException e) {
            // not a style document: the style stays empty
        }
    }

    // ---- sources

    public synchronized boolean styleSourceExists(String sourceId) {
        return sources.containsKey(sourceId);
    }

    /** properties is a map Value with a "type"; a GeoJSON source's "data" is GeoJSON text. */
    public synchronized Expected<String, Void> addStyleSource(String sourceId, Value properties) {
        if (sources.containsKey(sourceId)) {
            return Expected.createError("Source " + sourceId + " already exists");
        }
        HashMap<String, Value> map = asMap(properties);
        if (map == null) {
            return Expected.createError("Source properties must be a map");
        }
        HashMap<String, Value> copy = new HashMap<>(map);
        copy.put("id", Value.valueOf(sourceId));
        sources.put(sourceId, copy);
        // Any string "data" goes to the parser as GeoJSON text. The SDK also takes a URL there and
        // fetches it, which this stub never does.
        Value data = copy.get("data");
        sourceFeatures.put(sourceId, data != null && data.getContents() instanceof String
                ? GeoJSONSourceData.parseFeatures((String) data.getContents()) : new ArrayList<>());
        return Expected.createValue(null);
    }

    public synchronized Expected<String, Void> removeStyleSource(String sourceId) {
        for (HashMap<String, Value> layer : layers) {
            Value source = layer.get("source");
            if (source != null && sourceId.equals(source.toString())) {
                return Expected.createError("Source " + sourceId + " is in use by layer " + layer.get("id"));
            }
        }
        if (sources.remove(sourceId) == null) {
            return Expected.createError("Source " + sourceId + " is not in style");
        }
        sourceFeatures.remove(sourceId);
        return Expected.createValue(null);
    }

    /** Replaces the features of a GeoJSON source; dataId only tags the update. */
    public synchronized Expected<String, Void> setStyleGeoJSONSourceData(String sourceId, String dataId, GeoJSONSourceData data) {
        if (!sources.containsKey(sourceId)) {
            return Expected.createError("Source " + sourceId + " is not in style");
        }
        sourceFeatures.put(sourceId, new ArrayList<>(data.getFeatures()));
        return Expected.createValue(null);
    }

    /**
     * Gives null for an unknown source, where the SDK returns an Expected that carries an error.
     * getStyleLayerProperties below does the same for an unknown layer.
     */
    public synchronized Value getStyleSourceProperties(String sourceId) {
        HashMap<String, Value> map = sources.get(sourceId);
        return map == null ? null : Value.valueOf(new HashMap<>(map));
    }

    /** The features a GeoJSON source holds now; empty for an unknown source. */
    public synchronized List<Feature> getSourceFeatures(String sourceId) {
        List<Feature> features = sourceFeatures.get(sourceId);
        return features == null ? Collections.emptyList() : new ArrayList<>(features);
    }

    public synchronized List<StyleObjectInfo> getStyleSources() {
        List<StyleObjectInfo> out = new ArrayList<>();
        for (Map.Entry<String, HashMap<String, Value>> entry : sources.entrySet()) {
            Value type = entry.getValue().get("type");
            out.add(new StyleObjectInfo(entry.getKey(), type == null ? null : type.toString()));
        }
        return out;
    }

    // ---- layers

    private int indexOfLayer(String layerId) {
        for (int i = 0; i < layers.size(); i++) {
            Value id = layers.get(i).get("id");
            if (id != null && layerId.equals(id.toString())) {
                return i;
            }
        }
        return -1;
    }

    public synchronized boolean styleLayerExists(String layerId) {
        return indexOfLayer(layerId) >= 0;
    }

    /** properties is a map Value with "id" and "type"; position null puts the layer on top. */
    public synchronized Expected<String, Void> addStyleLayer(Value properties, LayerPosition position) {
        HashMap<String, Value> map = asMap(properties);
        if (map == null || map.get("id") == null || map.get("type") == null) {
            return Expected.createError("Layer properties need an id and a type");
        }
        String layerId = map.get("id").toString();
        if (indexOfLayer(layerId) >= 0) {
            return Expected.createError("Layer " + layerId + " already exists");
        }
        Value source = map.get("source");
        if (source != null && !sources.containsKey(source.toString())) {
            return Expected.createError("Source " + source + " is not in style");
        }
        int index = layers.size();
        if (position != null) {
            if (position.getAbove() != null) {
                int above = indexOfLayer(position.getAbove());
                if (above < 0) {
                    return Expected.createError("Layer " + position.getAbove() + " is not in style");
                }
                index = above + 1;
            } else if (position.getBelow() != null) {
                int below = indexOfLayer(position.getBelow());
                if (below < 0) {
                    return Expected.createError("Layer " + position.getBelow() + " is not in style");
                }
                index = below;
            } else if (position.getAt() != null) {
                index = Math.max(0, Math.min(position.getAt(), layers.size()));
            }
        }
        layers.add(index, new HashMap<>(map));
        return Expected.createValue(null);
    }

    public synchronized Expected<String, Void> removeStyleLayer(String layerId) {
        int index = indexOfLayer(layerId);
        if (index < 0) {
            return Expected.createError("Layer " + layerId + " is not in style");
        }
        layers.remove(index);
        return Expected.createValue(null);
    }

    /**
     * Stores any property name and value as given. The SDK returns an error for a property the
     * layer type does not have, or for a value that does not fit it.
     */
    public synchronized Expected<String, Void> setStyleLayerProperty(String layerId, String property, Value value) {
        int index = indexOfLayer(layerId);
        if (index < 0) {
            return Expected.createError("Layer " + layerId + " is not in style");
        }
        layers.get(index).put(property, value);
        return Expected.createValue(null);
    }

    /** The property's value, or null when the layer or the property is not set. */
    public synchronized Value getStyleLayerProperty(String layerId, String property) {
        int index = indexOfLayer(layerId);
        return index < 0 ? null : layers.get(index).get(property);
    }

    public synchronized Value getStyleLayerProperties(String layerId) {
        int index = indexOfLayer(layerId);
        return index < 0 ? null : Value.valueOf(new HashMap<>(layers.get(index)));
    }

    /** Layers in drawing order, bottom first. */
    public synchronized List<StyleObjectInfo> getStyleLayers() {
        List<StyleObjectInfo> out = new ArrayList<>();
        for (HashMap<String, Value> layer : layers) {
            out.add(new StyleObjectInfo(layer.get("id").toString(), layer.get("type").toString()));
        }
        return out;
    }

    // ---- images

    public synchronized Expected<String, Void> addImage(String imageId, Bitmap bitmap) {
        Bitmap source = bitmap.getConfig() == Bitmap.Config.ARGB_8888 ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, false);
        ByteBuffer buffer = ByteBuffer.allocate(source.getByteCount());
        source.copyPixelsToBuffer(buffer);
        buffer.rewind();
        images.put(imageId, new Image(source.getWidth(), source.getHeight(), new DataRef(buffer)));
        return Expected.createValue(null);
    }

    public synchronized Image getStyleImage(String imageId) {
        return images.get(imageId);
    }

    public synchronized boolean hasStyleImage(String imageId) {
        return images.containsKey(imageId);
    }

    public synchronized Expected<String, Void> removeStyleImage(String imageId) {
        if (images.remove(imageId) == null) {
            return Expected.createError("Image " + imageId + " is not in style");
        }
        return Expected.createValue(null);
    }

    @SuppressWarnings("unchecked")
    private static HashMap<String, Value> asMap(Value value) {
        return value != null && value.getContents() instanceof HashMap ? (HashMap<String, Value>) value.getContents() : null;
    }
}
