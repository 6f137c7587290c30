/*
 * One event class serves every symbol action. eventType picks the case and decides which of the
 * other fields are filled.
 */
package com.application.hunting.events.map;

import com.application.hunting.dao.EHSymbol;
import com.mapbox.geojson.Point;

import java.io.File;

/**
 * A symbol request for HuntingMapFragment: the *_INPUT types open the symbol dialog (a new symbol
 * at point, or the given one), CREATE, UPDATE and REMOVE send the symbol to the server.
 */
public final class SymbolEvent {

    public enum EventType {
        CREATE_INPUT,
        UPDATE_INPUT,
        CREATE,
        UPDATE,
        REMOVE
    }

    public EventType eventType;
    public EHSymbol symbol;
    // Set when the symbol's image was replaced, so an update sends the new file.
    public boolean imageChanged;
    public File imageFile;
    /**
     * The map point for CREATE_INPUT, where no symbol exists yet.
     */
    public Point point;

    /**
     * The no-arg constructor leaves eventType null until the poster sets it.
     */
    public SymbolEvent() {
    }

    public SymbolEvent(EventType eventType) {
        this.eventType = eventType;
    }
}
