/*
 * Immutable event with two strings set once by the constructor; either may be null.
 */
package alerts;

/**
 * Asks for an error dialog with this title and message.
 */
public final class ErrorDialogEvent {
    public final String title;
    public final String message;

    public ErrorDialogEvent(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
