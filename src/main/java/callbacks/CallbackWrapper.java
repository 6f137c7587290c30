package callbacks;

/**
 * Marks a transition notifier that a listener list wraps and replays; it adds no methods.
 */
public interface CallbackWrapper {
}
