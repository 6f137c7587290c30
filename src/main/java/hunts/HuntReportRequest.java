/*
 * Request and response types for saving a hunting report with its items. The newReport flag picks
 * between the create and update endpoints. The response type carries only the id the server gave a
 * created report, and it can be null when the answer lacks it.
 */
package hunts;

import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.dao.EHHuntingReportItem;

import java.util.List;

/**
 * Body of mhunts/create and mhunts/update: the report and the items added with it. The items'
 * photos go separately, one activity upload per item.
 */
public class HuntReportRequest {

    private final EHHuntingReport report;
    /**
     * Held as passed in, so a change the caller makes to the list before sending is sent too.
     */
    private final List<EHHuntingReportItem> items;
    /** A new report (create) rather than a change to a stored one; decides the endpoint, not sent. */
    private final transient boolean newReport;

    public HuntReportRequest(EHHuntingReport report, List<EHHuntingReportItem> items, boolean newReport) {
        this.report = report;
        this.items = items;
        this.newReport = newReport;
    }

    public EHHuntingReport getReport() {
        return report;
    }

    public List<EHHuntingReportItem> getItems() {
        return items;
    }

    public boolean isNewReport() {
        return newReport;
    }

    /** The answer to mhunts/create: the new report's id. */
    public static class HuntReportResponse {

        /**
         * Filled only by deserialisation, because no setter exists.
         */
        private Long id;

        public Long getId() {
            return id;
        }
    }
}
