/*
 * Carries one symbol event's data in public mutable fields: its type, the EHSymbol, an image file
 * with a readiness flag, and a map Point.
 */
package com.application.hunting.events.map;

import com.application.hunting.dao.EHSymbol;
import com.mapbox.geojson.Point;

import java.io.File;

public final class SymbolEventData {
    public SymbolEventData() {

    }

    public SymbolEvent.EventType eventType;
    public EHSymbol symbol;
    public boolean imageReady;
    public File imageFile;
    public Point location;

    /**
     * Sets only the event type, so the symbol, file and location stay null and imageReady stays
     * false.
     */
    public SymbolEventData(SymbolEvent.EventType eventType) {
        this.eventType = eventType;
    }
}
