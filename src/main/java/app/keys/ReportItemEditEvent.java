/*
 * Mutable bus message whose two ids the sender sets after construction.
 */
package app.keys;

/**
 * Asks for the edit form of a report item; a null itemId creates a new item in the report.
 */
public final class ReportItemEditEvent {
    public Long itemId;
    public Long reportId;
}
