package events;

/**
 * A feed finished loading.
 */
public final class LoadingStateEvent {
}
