package app.ui.callbacks;

/**
 * A full-screen form or map screen shown over the others (big image, object move, report item,
 * password change, guest code login). Each handles the hooks it needs; the others do nothing.
 */
public interface MoveObjectCallbacks {

    /** Back or cancel: the screen closes itself. */
    default void onCancel() {
    }

    /** The header back button (the guest code login goes back to the login screen). */
    default void onBackClicked() {
    }

    /** The network state changed; isOnline tells whether actions needing it can run. */
    default void updateDoneEnabled(boolean isOnline) {
    }
}
