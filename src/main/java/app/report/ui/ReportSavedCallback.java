/*
 * Callback for updating an existing report item. On success it hides progress and posts
 * ReportItemSavedEvent, which ReportInfoPresenter answers by reloading the report into its
 * adapter. Errors show the presenter's error dialog. The response is only cast.
 */
package app.report.ui;

import apicallback.BaseApiCallback;
import com.application.hunting.network.error.EHAPIError;
import events.ReportItemSavedEvent;
import hunts.HuntActivity;

public final class ReportSavedCallback extends BaseApiCallback {
    public final ReportItemCreatePresenter presenter;

    public ReportSavedCallback(ReportItemCreatePresenter presenter) {
        super(null);
        this.presenter = presenter;
    }

    @Override
    public final void onError(EHAPIError error) {
        this.presenter.showErrorDialog(error, false);
    }

    @Override
    public final void onSuccess(Object data) {
        HuntActivity.ApiResponseWrapper response = (HuntActivity.ApiResponseWrapper) data;
        ReportItemCreatePresenter presenter = this.presenter;
        presenter.hideViewProgress();
        presenter.eventBus.post(new ReportItemSavedEvent());
    }
}
