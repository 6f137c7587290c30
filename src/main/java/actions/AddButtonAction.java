/*
 * Immutable event carrying one boxed id; a non-null reportId names the existing report to open.
 */
package actions;

/**
 * Asks for the hunting report form from the report list header. A null report id opens an empty
 * form for a new report.
 */
public final class AddButtonAction {
    public final Long reportId;

    public AddButtonAction(Long reportId) {
        this.reportId = reportId;
    }
}
