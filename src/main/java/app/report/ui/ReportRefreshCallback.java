package app.report.ui;

import apicallback.BaseApiCallback;
import com.application.hunting.network.error.EHAPIError;

/**
 * Result of fetching again the report open in the report form, after one of its items was saved or
 * removed on the server: the report is stored by then, and the form re-reads it.
 */
public final class ReportRefreshCallback extends BaseApiCallback {
    public final ReportInfoPresenter presenter;

    public ReportRefreshCallback(ReportInfoPresenter presenter) {
        super(null);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        presenter.refreshReport();
    }

    @Override
    public void onError(EHAPIError error) {
        presenter.showErrorDialog(error, false);
    }
}
