/*
 * Mutable: the poster sets point after the no-arg construction.
 */
package com.application.hunting.events.map;

import com.mapbox.geojson.Point;

/**
 * Asks HuntingMapFragment to open the note dialog for a new note at point.
 */
public final class CreateNoteInputEvent {
    public Point point;
}
