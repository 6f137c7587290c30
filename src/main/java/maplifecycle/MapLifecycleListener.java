/*
 * Four lifecycle callbacks; the boolean tells whether the fragment is shown to the user.
 */
package maplifecycle;

/**
 * Follows the lifecycle of a BaseMapFragment, which relays it through its main-thread handler.
 */
public interface MapLifecycleListener {
    void onViewCreated(boolean userVisible);

    void onStart();

    void onStop();

    void onUserVisibilityChanged(boolean userVisible);
}
