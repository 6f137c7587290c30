package supportevents;

/**
 * The support dialog was closed.
 */
public final class SupportDismissedEvent {
}
