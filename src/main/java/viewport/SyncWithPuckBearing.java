package viewport;

/**
 * The camera turns with the puck, so the puck's bearing points up.
 */
public final class SyncWithPuckBearing implements ViewportBearing {
}
