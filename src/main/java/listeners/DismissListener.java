/*
 * Holds the object to be told when a dialog closes, set once at construction.
 */
package listeners;

/**
 * The screen to tell when a dialog closes; the game camera dialog holds the map screen here.
 */
public final class DismissListener {
    public final Object target;

    public DismissListener(Object target) {
        this.target = target;
    }
}
