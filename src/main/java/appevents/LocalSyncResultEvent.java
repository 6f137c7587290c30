package appevents;

/**
 * Result of the local save transaction of fetched dogs; posted once the stored data matches the
 * server.
 */
public final class LocalSyncResultEvent {
}
