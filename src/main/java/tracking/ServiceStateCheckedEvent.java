package tracking;

/**
 * The position service state was checked and already matched the settings.
 */
public final class ServiceStateCheckedEvent {
}
