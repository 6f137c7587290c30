/*
 * Only deviceId is final and set by the constructor. The sender assigns each changed setting
 * directly to its public field after building the event, and the other fields stay null.
 */
package app.dialogs2;

import java.util.List;

/**
 * The tracker settings the owner changed in TrackerSettingsDialog, posted for the map to send to
 * the server. A null field is a setting left unchanged.
 */
public final class TrackerSettingsEvent {

    public final String deviceId;
    /** Seconds between two positions. */
    public Float updateFrequency;
    /** A BarksVisibility name. */
    public String barkIndicator;
    /** A ColorEnum colour name. */
    public String trackColor;
    /** The teams whose visibility of the tracker was switched. */
    public List<String> teamIds;

    public TrackerSettingsEvent(String deviceId) {
        this.deviceId = deviceId;
    }
}
