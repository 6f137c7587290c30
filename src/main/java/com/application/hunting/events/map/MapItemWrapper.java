/*
 * Wraps a single MapMarkerItem in one public mutable field named presenter.
 */
package com.application.hunting.events.map;

import app.map.markers2.MapMarkerItem;

public final class MapItemWrapper {
        public MapMarkerItem presenter;
    }
