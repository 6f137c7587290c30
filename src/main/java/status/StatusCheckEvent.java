package status;

/**
 * Posted by the alive alarm; the position service syncs positions and checks its standby bucket.
 */
public final class StatusCheckEvent {
}
