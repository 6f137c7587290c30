/*
 * Provides greenDAO property converters that store object-valued entity fields as JSON text in a
 * string column. Each one reads the column back with Gson into the declared type. A generic base
 * class holds the target Type and does both directions. Each concrete subclass only supplies the
 * type: a Class for plain objects and arrays, or a TypeToken for generic lists.
 */
package com.application.hunting.dao;

import app.map.geometry.GameAreaGeometry;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.dao.converter.PropertyConverter;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Columns that hold a value the server sends as a nested JSON object or array keep it as that
 * JSON text.
 */
public final class JsonConverters {

    private JsonConverters() {
    }

    /**
     * Uses the stored Type for both directions, so a list's element type survives the round trip
     * even though generics are erased at runtime.
     */
    abstract static class JsonConverter<P> implements PropertyConverter<P, String> {
        private final Type type;

        JsonConverter(Type type) {
            this.type = type;
        }

        @Override
        public P convertToEntityProperty(String databaseValue) {
            // A NULL column becomes a null field; any other value is parsed by a new Gson instance
            // on every call.
            return databaseValue == null ? null : new Gson().<P>fromJson(databaseValue, type);
        }

        @Override
        public String convertToDatabaseValue(P entityProperty) {
            // A null field is stored as SQL NULL rather than the JSON text for null.
            return entityProperty == null ? null : new Gson().toJson(entityProperty, type);
        }
    }

    public static class DoubleArrayConverter extends JsonConverter<Double[]> {
        public DoubleArrayConverter() {
            // A plain Class is enough for an array because it keeps its component type at runtime.
            super(Double[].class);
        }
    }

    public static class LinePositionsConverter extends JsonConverter<List<EHLinePosition>> {
        public LinePositionsConverter() {
            // The anonymous TypeToken subclass captures List of EHLinePosition. With List.class
            // alone, Gson would not know the element type and would not read the elements back as
            // EHLinePosition.
            super(new TypeToken<List<EHLinePosition>>() {}.getType());
        }
    }

    public static class StandPositionConverter extends JsonConverter<EHStandPosition> {
        public StandPositionConverter() {
            super(EHStandPosition.class);
        }
    }

    public static class LabelPositionConverter extends JsonConverter<EHLabelPosition> {
        public LabelPositionConverter() {
            super(EHLabelPosition.class);
        }
    }

    public static class GameAreaGeometryConverter extends JsonConverter<GameAreaGeometry> {
        public GameAreaGeometryConverter() {
            super(GameAreaGeometry.class);
        }
    }

    public static class GuestCodeJoinedConverter extends JsonConverter<List<EHGuestCodeJoined>> {
        public GuestCodeJoinedConverter() {
            super(new TypeToken<List<EHGuestCodeJoined>>() {}.getType());
        }
    }

    public static class CalendarInvitationsConverter extends JsonConverter<List<EHCalendarInvitation>> {
        public CalendarInvitationsConverter() {
            super(new TypeToken<List<EHCalendarInvitation>>() {}.getType());
        }
    }

    public static class ItemReadersConverter extends JsonConverter<List<EHSyledorConversationItemReader>> {
        public ItemReadersConverter() {
            super(new TypeToken<List<EHSyledorConversationItemReader>>() {}.getType());
        }
    }

    public static class StringListConverter extends JsonConverter<List<String>> {
        public StringListConverter() {
            super(new TypeToken<List<String>>() {}.getType());
        }
    }
}
