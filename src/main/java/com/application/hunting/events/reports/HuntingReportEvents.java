/*
 * Carries the position picked on the map for a report item to whatever is editing that item, as an
 * event object holding a single point.
 */
package com.application.hunting.events.reports;

import com.mapbox.geojson.Point;

/**
 * Events about hunting report items.
 */
public abstract class HuntingReportEvents {

    /**
     * The new place picked on the map for the report item being edited.
     */
    public static final class ReportItemPositionWasChanged {
        /**
         * Set once in the constructor and never checked, so it is whatever point the sender
         * passed.
         */
        public final Point newLocation;

        public ReportItemPositionWasChanged(Point newLocation) {
            this.newLocation = newLocation;
        }
    }
}
