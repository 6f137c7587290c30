package sync;

/**
 * The team activity was fetched; position syncs may run.
 */
public final class SyncEvent {
}
