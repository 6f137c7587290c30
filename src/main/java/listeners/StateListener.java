/*
 * One no-argument callback; the implementer must read again whatever state it shows.
 */
package listeners;

/**
 * A screen that redraws itself when the login state changes.
 */
public interface StateListener {
    void onStateChanged();
}
