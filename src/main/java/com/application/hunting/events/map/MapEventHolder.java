/*
 * Holds one public, mutable reference to a MarkerInfo and has no behavior of its own.
 */
package com.application.hunting.events.map;

import imageloader.MarkerInfo;

public final class MapEventHolder {
        public MarkerInfo eventModel;
    }
