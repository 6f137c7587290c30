/*
 * Turns a tap on a row of the today-report list into a ReportSelectedEvent carrying the report id
 * and the fragment's current location, posted on the app event bus. The position indexes the
 * shared reports list, which must line up with the adapter's rows.
 */
package app.report.ui;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.team.reports.TodayReportListFragment;
import com.mapbox.geojson.Point;

import app.keys.ReportSelectedEvent;
import app.selection.SelectionListener;

import java.util.List;

public final class ReportClickListener implements SelectionListener {
    public final TodayReportListFragment fragment;
    public final List reports;

    public ReportClickListener(TodayReportListFragment fragment, List reports) {
        this.fragment = fragment;
        this.reports = reports;
    }

    @Override
    public final void onItemSelected(int position) {
        TodayReportListFragment fragment = this.fragment;
        // Taps are ignored for premium users; only non-premium users post the event.
        if (!fragment.isPremiumUser()) {
            EHHuntingReport report = (EHHuntingReport) reports.get(position);
            de.greenrobot.event.EventBus eventBus = EasyhuntApp.eventBus;
            Long id = report.getId();
            Point location = fragment.currentLocation;
            ReportSelectedEvent event = new ReportSelectedEvent();
            event.id = id;
            event.location = location;
            eventBus.post(event);
        }
    }
}
