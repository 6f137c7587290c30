/*
 * Handles the API reply for a single report item. The presenter's progress is always hidden first.
 * Then either the item is stored and the presenter attached again, or an error dialog is shown.
 */
package loaders;

import com.application.hunting.dao.EHHuntingReportItem;
import com.application.hunting.network.error.EHAPIError;

import apicallback.BaseApiCallback;
import app.report.ui.ReportItemCreatePresenter;

/**
 * Result of loading one report item for the item form: the item is kept and bound to the view.
 */
public final class LoadItemCallback extends BaseApiCallback {
    public final ReportItemCreatePresenter presenter;
    public final int kind;

    public LoadItemCallback(ReportItemCreatePresenter presenter, int kind) {
        super(null);
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        presenter.hideViewProgress();
        // A null result keeps whatever item the presenter already held, but onPresenterAttach
        // still runs so the view is bound again.
        if (result != null) {
            presenter.item = (EHHuntingReportItem) result;
        }
        presenter.onPresenterAttach();
    }

    @Override
    public void onError(EHAPIError error) {
        presenter.hideViewProgress();
        presenter.showErrorDialog(error, false);
    }
}
