package refresh;

/**
 * The team activity was fetched and stored.
 */
public final class RefreshEvent {
}
