package menuevents;

/**
 * Closes the map drawer if it is open.
 */
public final class CloseDrawerEvent {
}
