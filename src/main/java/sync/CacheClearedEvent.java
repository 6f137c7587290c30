package sync;

/**
 * Fetching the e-trackers failed.
 */
public final class CacheClearedEvent {
}
