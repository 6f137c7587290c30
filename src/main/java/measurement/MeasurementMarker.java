package measurement;

/**
 * Marker type with no members (EventMarker extends it).
 */
public interface MeasurementMarker {
}
