/*
 * Has one abstract method, so a lambda can implement it.
 */
package app.activity;

/**
 * Told by ActivityRecognitionController when the session turns on (logged in) or off.
 */
public interface LifecycleCallbacks {
    void onEnabledChanged(boolean enabled);
}
