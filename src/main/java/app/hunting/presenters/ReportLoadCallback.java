/*
 * Receives the report list load result and pushes it into the presenter and, when a view is
 * attached, into that fragment's adapter. On success the presenter is cast to ReportListPresenter,
 * so this callback must only be built with one; kind is stored but not read here.
 */
package app.hunting.presenters;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.team.reports.HuntingReportListFragment;

import java.util.List;

import app.report.ui.ReportListPresenter;
import apicallback.BaseApiCallback;
import presenter.LifecyclePresenter;

/**
 * Result of a hunting report list load (kind 1: ReportListPresenter): the stored seasons with
 * their reports become the list's rows.
 */
public final class ReportLoadCallback extends BaseApiCallback {
    public final LifecyclePresenter presenter;
    public final int kind;

    public ReportLoadCallback(LifecyclePresenter presenter, int kind) {
        super(null);
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onError(EHAPIError error) {
        // Errors go to a dialog; unlike onSuccess, the view's progress is not hidden here.
        presenter.showErrorDialog(error, false);
    }

    @Override
    public void onSuccess(Object result) {
        ReportListPresenter listPresenter = (ReportListPresenter) presenter;
        listPresenter.hideViewProgress();
        List years = (List) result;
        // The list is stored on the presenter before the view check, so it is kept even when no
        // view is attached.
        listPresenter.reports = years;
        if (listPresenter.hasView()) {
            HuntingReportListFragment fragment = (HuntingReportListFragment) listPresenter.view;
            // The adapter may not exist yet; its rows are then not built, but the network warning
            // is still updated from the same list.
            if (fragment.reportsAdapter != null) {
                fragment.reportsAdapter.years = years;
                // buildRows runs before notifyDataSetChanged so the adapter reports the new rows
                // when the list redraws.
                fragment.reportsAdapter.buildRows();
                fragment.reportsAdapter.notifyDataSetChanged();
            }
            fragment.updateNetworkWarning(years);
        }
    }
}
