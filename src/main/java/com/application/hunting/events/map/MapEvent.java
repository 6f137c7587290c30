/*
 * Holds the move-object results. MapObjectMoved carries the chosen point through a getter and
 * setter. NewMapObjectMoved adds nothing but its own type, which lets a subscriber tell the two
 * apart.
 */
package com.application.hunting.events.map;

import com.mapbox.geojson.Point;

/**
 * Events of the move-object screen. The screen is handed the class of the event to post and builds
 * it through its no-arg constructor, so every subclass keeps one.
 */
public abstract class MapEvent {

    /**
     * The place the user chose for an object; null when nothing was chosen.
     */
    public static class MapObjectMoved extends MapEvent {
        /**
         * Public and mutable, and filled after construction because the event is built with no
         * arguments.
         */
        public Point newLocation;

        public Point getNewLocation() {
            return newLocation;
        }

        public void setNewLocation(Point newLocation) {
            this.newLocation = newLocation;
        }
    }

    /**
     * The place for a new map object (note, stand, symbol or game); MapActivity creates the object
     * picked in its add menu there.
     */
    public static final class NewMapObjectMoved extends MapObjectMoved {
    }
}
