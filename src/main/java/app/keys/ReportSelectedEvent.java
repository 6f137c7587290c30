/*
 * Mutable bus message pairing a report id with a map point.
 */
package app.keys;

/**
 * A report of the list was picked, with the location to attach an item at.
 */
public final class ReportSelectedEvent {
    public Long id;
    public com.mapbox.geojson.Point location;
}
