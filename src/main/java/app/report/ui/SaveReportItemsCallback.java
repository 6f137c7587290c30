/*
 * Callback for saving a report, which then uploads the report's shooting observations. If there
 * are none, it posts ReportSavedEvent straight away. Otherwise it sends one upload per item to the
 * report id the server returned, each with its own ReportItemUploadCallback. That callback for the
 * last index posts the event. Errors go to ReportInfoPresenter.showError.
 */
package app.report.ui;

import android.net.Uri;

import apicallback.ApiClient;
import apicallback.BaseApiCallback;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.dao.EHHuntingReportItem;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import events.ReportSavedEvent;
import hunts.HuntReportRequest;

import java.util.List;

public final class SaveReportItemsCallback extends BaseApiCallback {
    public final ReportInfoPresenter presenter;
    public final EHHuntingReport report;

    public SaveReportItemsCallback(ReportInfoPresenter presenter, EHHuntingReport report) {
        super(null);
        this.presenter = presenter;
        this.report = report;
    }

    @Override
    public final void onError(EHAPIError error) {
        ReportInfoPresenter.showError(presenter, error);
    }

    @Override
    public final void onSuccess(Object data) {
        HuntReportRequest.HuntReportResponse response = (HuntReportRequest.HuntReportResponse) data;
        ReportInfoPresenter presenter = this.presenter;
        presenter.hideViewProgress();
        EHHuntingReport report = this.report;
        // With an empty list the save is complete here. No ReportItemUploadCallback would ever run
        // to post the event.
        if (report.getShootingObservations().size() == 0) {
            presenter.eventBus.post(new ReportSavedEvent());
            return;
        }
        List<EHHuntingReportItem> shootingObservations = report.getShootingObservations();
        // The items are uploaded to the id from the response, not to the id on the local report,
        // so they attach to the report the server just stored.
        Long reportId = response.getId();
        presenter.refresh();
        for (int i = 0; i < shootingObservations.size(); i++) {
            EHHuntingReportItem eHHuntingReportItem = shootingObservations.get(i);
            // Every callback shares the same list. Its index is what lets only the last one post
            // ReportSavedEvent.
            ReportItemUploadCallback reportItemUploadCallback = new ReportItemUploadCallback(presenter, i, shootingObservations);
            String imageUriString = eHHuntingReportItem.getImageUriString();
            ApiClient apiClient = presenter.apiClient;
            // An item without an image string is uploaded with a null URI.
            Uri uri = imageUriString != null ? Uri.parse(imageUriString) : null;
            ((HuntingApiClient) apiClient).uploadReportItem(reportId, eHHuntingReportItem, uri, Boolean.TRUE, reportItemUploadCallback);
        }
    }
}
