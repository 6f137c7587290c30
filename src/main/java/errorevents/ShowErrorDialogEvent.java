/*
 * Holds the two codes in final fields set once at construction, so a posted request cannot change.
 */
package errorevents;

/**
 * Asks for the Google Play services error dialog for this error code and request code.
 */
public final class ShowErrorDialogEvent {
    public final int errorCode;
    public final int requestCode;

    public ShowErrorDialogEvent(int errorCode, int requestCode) {
        this.errorCode = errorCode;
        this.requestCode = requestCode;
    }
}
