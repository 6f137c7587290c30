package sync;

/**
 * Result of the local save transaction of a fetched list.
 */
public final class SaveResultEvent {
}
