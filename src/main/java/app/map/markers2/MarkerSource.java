/*
 * Single callback that carries the MapMarkerItem that was tapped or selected.
 */
package app.map.markers2;

/**
 * Told when one marker of a marker layer is tapped or selected, usually to open its info window.
 */
public interface MarkerSource {
    void onFeatureClick(MapMarkerItem item);
}
