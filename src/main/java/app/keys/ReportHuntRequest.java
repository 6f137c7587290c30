/*
 * Bus message with a boxed id that may be null; ReportViewHolder only posts it with a non-null id.
 */
package app.keys;

/**
 * Asks for the hunting report with this id to be shown (a tap on a feed entry's report).
 */
public final class ReportHuntRequest {
    public final Long reportId;

    public ReportHuntRequest(Long reportId) {
        this.reportId = reportId;
    }
}
