/*
 * Handles the result of a request for today's reports at a map point. A non-empty list is shown in
 * a SimpleFragmentDialog built by TodayReportsFragmentBuilder. An empty list shows a snackbar
 * saying a new report will be created and opens the report item dialog at the point. An error
 * shows an error snackbar.
 */
package app.hunting.map;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleFragmentDialog;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.utils.SnackbarBuilder;
import com.mapbox.geojson.Point;
import app.report.ReportDialogFactory;
import apicallback.BaseApiCallback;

import java.util.ArrayList;

public final class TodayReportsCallback extends BaseApiCallback<ArrayList> {
    public final HuntingMapFragment fragment;
    public final Point point;

    public TodayReportsCallback(HuntingMapFragment fragment, Point point) {
        // No value is passed to the base callback, and this class handles both success and error
        // itself.
        super(null);
        this.fragment = fragment;
        this.point = point;
    }

    @Override
    public void onSuccess(ArrayList reportItems) {
        // An empty list takes the create-new-report path instead of showing a list.
        if (!reportItems.isEmpty()) {
            HuntingMapFragment fragment = this.fragment;
            SimpleFragmentDialog.newInstance(new TodayReportsFragmentBuilder(reportItems, point),
                    fragment.getString(R.string.reports))
                    .show(fragment.getChildFragmentManager(), "com.application.hunting.team.reports.TodayReportListFragment");
        } else {
            HuntingMapFragment fragment = this.fragment;
            SnackbarBuilder snackbarBuilder = ReportDialogFactory.create(fragment.getActivity());
            // This text comes from getDialogHelper, while the error branch uses the fragment's own
            // getString.
            snackbarBuilder.text = fragment.getDialogHelper().getString(R.string.new_report_will_be_created);
            snackbarBuilder.show();
            fragment.openReportItemDialog(null, null, point);
        }
    }

    @Override
    public void onError(EHAPIError error) {
        SnackbarBuilder snackbarBuilder = ReportDialogFactory.create(fragment.getActivity());
        snackbarBuilder.text = fragment.getString(R.string.get_today_reports_error);
        snackbarBuilder.show();
    }
}
