/*
 * Mutable bus message; itemId is set after construction and may be null.
 */
package app.keys;

/**
 * Posted when an item of a report shown read-only is tapped; the home screen shows that item
 * read-only (HuntingReportAwardInfoFragment).
 */
public final class ReportItemDeleteEvent {
    public Long itemId;
}
