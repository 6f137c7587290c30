/*
 * Callback for creating a report. A failure goes to ReportInfoPresenter.showError, which shows the
 * create-failed dialog. Success hides the progress and posts ReportUpdatedEvent on the presenter's
 * bus. The response body is only cast and not read.
 */
package app.report.ui;

import apicallback.BaseApiCallback;
import com.application.hunting.network.error.EHAPIError;
import events.ReportUpdatedEvent;
import hunts.HuntReportRequest;

public final class ReportCreateCallback extends BaseApiCallback {
    public final ReportInfoPresenter presenter;

    public ReportCreateCallback(ReportInfoPresenter presenter) {
        super(null);
        this.presenter = presenter;
    }

    @Override
    public final void onError(EHAPIError error) {
        ReportInfoPresenter.showError(presenter, error);
    }

    @Override
    public final void onSuccess(Object data) {
        HuntReportRequest.HuntReportResponse response = (HuntReportRequest.HuntReportResponse) data;
        presenter.hideViewProgress();
        presenter.eventBus.post(new ReportUpdatedEvent());
    }
}
