/*
 * A single close notification from an overlaid image to its owner.
 */
package app.ui.callbacks;

/**
 * Told when a full-screen image shown over a dialog or the map is closed, so the owner can remove
 * it and show itself again.
 */
public interface DialogShowCallback {
    void onCancel();
}
