/*
 * Pairs a report item with the adapter that shows it, so a tap on an award tile can reach the
 * adapter's presenter and report.
 */
package app.hunting.report;

import com.application.hunting.dao.EHHuntingReportItem;

public final class ReportItemRef {
    public final HuntingReportInfoAdapter adapter;
    public final EHHuntingReportItem item;

    public ReportItemRef(HuntingReportInfoAdapter adapter, EHHuntingReportItem item) {
        this.adapter = adapter;
        this.item = item;
    }
}
