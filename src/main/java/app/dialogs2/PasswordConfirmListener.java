/*
 * One method with no arguments and no result: the listener learns only that confirmation happened.
 */
package app.dialogs2;

/**
 * Told by PasswordDialogFragment when the login and password were entered correctly.
 */
public interface PasswordConfirmListener {
    void onConfirm();
}
