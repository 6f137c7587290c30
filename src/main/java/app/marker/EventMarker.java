/*
 * Declares no members beyond those inherited from MeasurementMarker.
 */
package app.marker;

import measurement.MeasurementMarker;

public interface EventMarker extends MeasurementMarker {
}
