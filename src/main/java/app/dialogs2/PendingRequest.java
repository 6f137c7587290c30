/*
 * Plain holder of a marker item together with a timestamp and a battery level.
 */
package app.dialogs2;

import app.map.markers2.DogMarkerItem;

public final class PendingRequest {
    public long timestamp;
    public DogMarkerItem request;
    public int batteryLevel;
}
