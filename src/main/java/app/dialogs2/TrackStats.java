package app.dialogs2;

/**
 * Result holder: distance in metres, bark time in seconds (position times are epoch seconds).
 */
public final class TrackStats {
    public float distanceMeters;
    public float averageSpeed;
    public long barkTimeSeconds;
}
