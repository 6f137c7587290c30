/*
 * Handles the server's reply to creating a hunt report. On success it uploads the report item
 * under the returned report id, with an optional attachment, and passes the result to
 * ReportUploadCallback. On error it follows the order described below.
 */
package app.hunting.map;

import android.net.Uri;

import apicallback.BaseApiCallback;
import app.report.ReportDialogFactory;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHHuntingReportItem;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.utils.SnackbarBuilder;
import hunts.HuntReportRequest;

public final class ReportSubmitCallback extends BaseApiCallback {
    public final String attachmentUri;
    public final HuntingMapFragment host;
    public final EHHuntingReportItem report;

    public ReportSubmitCallback(HuntingMapFragment huntingMapFragment, EHHuntingReportItem eHHuntingReportItem, String str) {
        super(null);
        this.host = huntingMapFragment;
        this.report = eHHuntingReportItem;
        this.attachmentUri = str;
    }

    @Override
    public final void onError(EHAPIError eHAPIError) {
        HuntingMapFragment huntingMapFragment = this.host;
        // On failure the create form is closed first, then the server's error message is shown
        // in a snackbar.
        huntingMapFragment.dismissReportCreateFragment();
        SnackbarBuilder snackbarBuilder = ReportDialogFactory.create(huntingMapFragment.getActivity());
        snackbarBuilder.text = eHAPIError.getErrorMessage();
        snackbarBuilder.show();
    }

    @Override
    public final void onSuccess(Object obj) {
        HuntReportRequest.HuntReportResponse huntReportResponse = (HuntReportRequest.HuntReportResponse) obj;
        // attachmentUri is kept as a string: null gives a null Uri, and any other value is parsed.
        // ReportUploadCallback receives this callback, so it can reach the host and the report.
        HuntingApiClient apiClient = EasyhuntApp.apiClient;
        Long id = huntReportResponse.getId();
        String str = this.attachmentUri;
        apiClient.uploadReportItem(id, this.report, str != null ? Uri.parse(str) : null, Boolean.TRUE, new ReportUploadCallback(this));
    }
}
