/*
 * Pairs a MapMarkerItem with an Android View in two public mutable fields, with no logic.
 */
package com.application.hunting.events.map;

import android.view.View;

import app.map.markers2.MapMarkerItem;

public final class MapItemHolder {
        public MapMarkerItem item;
        public View view;
    }
