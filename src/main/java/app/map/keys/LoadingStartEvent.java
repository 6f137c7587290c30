package app.map.keys;

/**
 * A dog detail change was sent; the screen shows its progress.
 */
public final class LoadingStartEvent {
}
