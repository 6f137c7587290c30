/*
 * A change hook with no arguments; no digit or position is passed along.
 */
package app.ui.callbacks;

/**
 * Told by a guest-code entry whenever one of its digits changes.
 */
public interface GuestCodePresenter {
    void onCodeChanged();
}
