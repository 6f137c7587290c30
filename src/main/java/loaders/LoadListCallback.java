/*
 * Handles the API reply that holds the dog list for the report item form. The list is stored on
 * the presenter and the searchable dog picker is opened, or on failure an error dialog replaces
 * both steps.
 */
package loaders;

import com.application.hunting.dialogs.EHSpinnerWithSearchingDialog;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.team.reports.HuntingReportItemCreateFragment;

import java.util.List;

import apicallback.BaseApiCallback;
import app.report.ui.ReportItemCreatePresenter;

/**
 * Result of loading the team's dogs for the report item form: the list is kept, so later taps
 * open the picker at once, and the dog picker opens now.
 */
public final class LoadListCallback extends BaseApiCallback {
    public final ReportItemCreatePresenter presenter;
    public final int kind;

    public LoadListCallback(ReportItemCreatePresenter presenter, int kind) {
        super(null);
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        presenter.hideViewProgress();
        // Raw unchecked cast: the returned list is stored as it is, even when it is null.
        presenter.items = (List) result;
        // The view may have been detached while the request ran. The list is still kept, but the
        // picker opens only on an attached view.
        if (presenter.hasView()) {
            ((HuntingReportItemCreateFragment) presenter.view).showSpinnerDialog(EHSpinnerWithSearchingDialog.SpinnerType.DOG);
        }
    }

    @Override
    public void onError(EHAPIError error) {
        // On failure the presenter's items stay as they were.
        presenter.hideViewProgress();
        presenter.showErrorDialog(error, false);
    }
}
