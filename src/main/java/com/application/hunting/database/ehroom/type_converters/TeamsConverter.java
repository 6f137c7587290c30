/*
 * Holds one Gson instance and the reflected list type, so every read and write uses the same JSON
 * shape.
 */
package com.application.hunting.database.ehroom.type_converters;

import com.application.hunting.network.model.etracks.ETracker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * A tracker's teams are kept in the ETracker table's teams column as JSON text; reading and
 * writing use this one Gson and list type.
 */
public class TeamsConverter {
    public final Gson gson = new Gson();
    /**
     * The anonymous TypeToken subclass keeps the element type, so Gson builds Team objects instead
     * of maps.
     */
    public final Type listType = new TypeToken<List<ETracker.Team>>() {}.getType();
}
