package tracking;

/**
 * The position service started or stopped.
 */
public final class ServiceRunningChangedEvent {
}
