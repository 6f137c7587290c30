/*
 * Immutable bus message carrying a primitive id, so the id can never be null.
 */
package app.keys;

/**
 * Asks for the edit form of the hunting report with this id.
 */
public final class EditReportEvent {
    public final long reportId;

    public EditReportEvent(long reportId) {
        this.reportId = reportId;
    }
}
