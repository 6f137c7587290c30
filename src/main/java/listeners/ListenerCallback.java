/*
 * Single-method callback; the implementer gets one boolean for each transition that completes or
 * is interrupted.
 */
package listeners;

/**
 * Told when a viewport transition ends: true when it ran to its end, false when cut short.
 */
public interface ListenerCallback {
    void onStateChanged(boolean finished);
}
