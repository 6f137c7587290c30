package app.dialogs2;

/**
 * Result holder: distance in metres, bark time in milliseconds.
 */
public final class TrackStats {
    public float distanceMeters;
    public float averageSpeed;
    public long barkTimeMillis;
}
