/*
 * Toggles a progress indicator and shows messages, either as a string resource id or as raw error
 * text.
 */
package presenter;

/**
 * The view a presenter drives: its progress indicator and its messages.
 */
public interface ProgressListener {
    void showProgress();

    void hideProgress();

    void showMessage(int messageResId);

    void showErrorMessage(String message);
}
