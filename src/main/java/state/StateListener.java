/*
 * Callbacks for connection state changes and for the start and finish of loading.
 */
package state;

/**
 * A drawer form that follows the session state and the loading of its data.
 */
public interface StateListener {
    void onStateChanged(boolean connected);

    void onLoadingStarted();

    void onLoadingFinished();
}
