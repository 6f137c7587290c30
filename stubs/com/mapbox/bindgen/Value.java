// Stand-in for com.mapbox.bindgen.Value of the Mapbox SDK: a JSON-like value (string, number,
// boolean, list of values or map of values) that styles, layers and sources are described with.
package com.mapbox.bindgen;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Keeps its contents as a plain Java object and converts JSON through org.json, so fromJson turns
 * whole numbers into long, other numbers into double, and JSON null into nullValue().
 */
public class Value {
    private final Object contents;

    public Value(String value) {
        this.contents = value;
    }

    public Value(long value) {
        this.contents = value;
    }

    public Value(double value) {
        this.contents = value;
    }

    public Value(boolean value) {
        this.contents = value;
    }

    public Value(List<Value> value) {
        this.contents = value;
    }

    public Value(HashMap<String, Value> value) {
        this.contents = value;
    }

    private Value() {
        this.contents = null;
    }

    /** String, Long, Double, Boolean, List of Value, HashMap of Value, or null. */
    public Object getContents() {
        return contents;
    }

    public static Value valueOf(String value) {
        return new Value(value);
    }

    public static Value valueOf(long value) {
        return new Value(value);
    }

    public static Value valueOf(double value) {
        return new Value(value);
    }

    public static Value valueOf(boolean value) {
        return new Value(value);
    }

    public static Value valueOf(List<Value> value) {
        return new Value(value);
    }

    public static Value valueOf(HashMap<String, Value> value) {
        return new Value(value);
    }

    public static Value nullValue() {
        return new Value();
    }

    /** Parses JSON text; a parse failure is returned as the error message. */
    public static Expected<String, Value> fromJson(String json) {
        try {
            Object parsed = new JSONTokener(json).nextValue();
            return Expected.createValue(fromJsonObject(parsed));
        } catch (JSONException | RuntimeException e) {
            return Expected.createError(String.valueOf(e.getMessage()));
        }
    }

    static Value fromJsonObject(Object json) throws JSONException {
        if (json == null || json == JSONObject.NULL) {
            return nullValue();
        }
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            HashMap<String, Value> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, fromJsonObject(object.get(key)));
            }
            return new Value(map);
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Value> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJsonObject(array.get(i)));
            }
            return new Value(list);
        }
        if (json instanceof Boolean) {
            return new Value((Boolean) json);
        }
        if (json instanceof Integer || json instanceof Long) {
            return new Value(((Number) json).longValue());
        }
        if (json instanceof Number) {
            return new Value(((Number) json).doubleValue());
        }
        // Any other parsed token, such as a JSON string, becomes a string value.
        return new Value(json.toString());
    }

    /** The value as JSON text. */
    public String toJson() {
        return String.valueOf(toJsonObject());
    }

    Object toJsonObject() {
        if (contents == null) {
            return JSONObject.NULL;
        }
        if (contents instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) contents) {
                array.put(item instanceof Value ? ((Value) item).toJsonObject() : item);
            }
            return array;
        }
        if (contents instanceof Map) {
            JSONObject object = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) contents).entrySet()) {
                Object item = entry.getValue();
                try {
                    object.put(String.valueOf(entry.getKey()),
                            item instanceof Value ? ((Value) item).toJsonObject() : item);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
            return object;
        }
        // String, Long, Double and Boolean contents go to org.json unchanged.
        return contents;
    }

    /** A string value gives its text as is; any other value gives its JSON. */
    @Override
    public String toString() {
        // A null value prints as null through JSONObject.NULL.
        return contents instanceof String ? (String) contents : toJson();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Value && Objects.equals(contents, ((Value) other).contents);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(contents);
    }
}
