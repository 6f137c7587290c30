/*
 * Mutable bus message with one boxed id, null until set.
 */
package app.keys;

/**
 * Asks for the report item with this id to be shown.
 */
public final class ShowReportItemEvent {
    public Long reportItemId;
}
