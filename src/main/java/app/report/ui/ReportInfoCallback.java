/*
 * Receives the fetched report for the report-info screen. Failure shows the presenter's error
 * dialog. Success stores the report on the presenter and, when a view exists, hides progress and
 * refreshes the header and list.
 */
package app.report.ui;

import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.network.error.EHAPIError;

import app.hunting.report.CommentListPresenter;
import apicallback.BaseApiCallback;

public final class ReportInfoCallback extends BaseApiCallback {

    public final EntryPresenterImpl presenter;

    public ReportInfoCallback(EntryPresenterImpl presenter) {
        super(null);
        this.presenter = presenter;
    }

    @Override
    public final void onError(EHAPIError error) {
        this.presenter.showErrorDialog(error, false);
    }

    @Override
    public final void onSuccess(Object response) {
        EHHuntingReport report = (EHHuntingReport) response;
        EntryPresenterImpl presenter = this.presenter;
        // The report is stored before the view check, so a presenter without a view still keeps
        // the result.
        presenter.report = report;
        if (presenter.hasView()) {
            presenter.hideViewProgress();
            HuntingReportInfoFragment fragment = (HuntingReportInfoFragment) presenter.view;
            EHHuntingReport currentReport = presenter.report;
            CommentListPresenter adapter = fragment.adapter;
            // Null while onViewCreated has not yet created the adapter; in that case only the
            // progress indicator is hidden.
            if (adapter != null) {
                fragment.bindReport(currentReport);
                adapter.report = currentReport;
                // Reselecting the current tab refreshes the list contents for the new report.
                adapter.selectTab(adapter.selectedTab);
            }
        }
    }
}
