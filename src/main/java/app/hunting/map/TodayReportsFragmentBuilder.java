/*
 * Builds a TodayReportListFragment for SimpleFragmentDialog and hands it the report list and the
 * point directly as fields, not through an arguments bundle.
 */
package app.hunting.map;

import androidx.fragment.app.Fragment;

import com.application.hunting.dialogs.SimpleFragmentDialog;
import com.application.hunting.team.reports.TodayReportListFragment;
import com.mapbox.geojson.Point;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class TodayReportsFragmentBuilder implements SimpleFragmentDialog.FragmentBuilder, Serializable {
    public final List reports;
    public final Point point;

    public TodayReportsFragmentBuilder(ArrayList reports, Point point) {
        this.reports = reports;
        this.point = point;
    }

    @Override
    public Fragment createFragment() {
        TodayReportListFragment fragment = new TodayReportListFragment();
        // The field gets the same list reference, so the fragment works on the list the callback
        // received.
        fragment.reportItems = reports;
        fragment.currentLocation = point;
        return fragment;
    }
}
