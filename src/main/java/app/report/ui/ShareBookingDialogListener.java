/*
 * Dialog listener on the report info screen. On a positive answer it sends a request for the
 * current report's id through the fragment's presenter, using a new DeleteReportCallback, and then
 * closes the dialog. Any earlier callback in that presenter slot is cancelled first, so only the
 * newest request's result is handled.
 */
package app.report.ui;

import androidx.appcompat.app.AlertDialog;
import com.application.hunting.network.retrofit2.ApiNullableIdCallable;
import com.application.hunting.network.retrofit2.ConsumerCallbackRequest;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.IdResultConsumer;
import com.application.hunting.network.retrofit2.RequestExecutor;
import apicallback.ApiClient;
import apicallback.BaseApiCallback;
import app.dialogs2.AnswerListenerAdapter;

public final class ShareBookingDialogListener extends AnswerListenerAdapter {
    public final HuntingReportInfoFragment fragment;

    public ShareBookingDialogListener(HuntingReportInfoFragment huntingReportInfoFragment) {
        super(0);
        this.fragment = huntingReportInfoFragment;
    }

    @Override
    public final void onPositiveAnswer(AlertDialog dialog) {
        EntryPresenterImpl presenter = fragment.presenter;
        BaseApiCallback baseApiCallback = presenter.deleteCallback;
        if (baseApiCallback != null) {
            baseApiCallback.cancel();
        }
        Long id = presenter.report.getId();
        // The id is read once and passed to the callback, the callable and the IdResultConsumer,
        // so all three use the same report.
        presenter.deleteCallback = new DeleteReportCallback(presenter, id);
        presenter.refresh();
        ApiClient apiClient = presenter.apiClient;
        DeleteReportCallback deleteReportCallback = presenter.deleteCallback;
        HuntingApiClient huntingApiClient = (HuntingApiClient) apiClient;
        // getClass() only makes a null client fail here, before the request objects are built.
        huntingApiClient.getClass();
        RequestExecutor.executeCall(new ApiNullableIdCallable(huntingApiClient, id), new ConsumerCallbackRequest(huntingApiClient, deleteReportCallback, new IdResultConsumer(id), null), deleteReportCallback);
        // The dialog is dismissed right after the request is sent, not when it completes.
        dialog.dismiss();
    }
}
