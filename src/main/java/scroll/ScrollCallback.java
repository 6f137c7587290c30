package scroll;

/**
 * Callbacks a scrolling list is given to report its scroll position to.
 */
public interface ScrollCallback {
}
