/*
 * Single callback with no arguments; the listener must re-read any state it needs.
 */
package app.map.markers2;

/**
 * Told after a marker layer's source has been refilled.
 */
public interface SelectionListener {
    void onSelectionChanged();
}
