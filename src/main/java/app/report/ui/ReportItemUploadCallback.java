/*
 * Per-item callback created by SaveReportItemsCallback, one for each shooting observation, with
 * that item's position in the list. Only the callback for the last position finishes the save by
 * hiding progress and posting ReportSavedEvent. Any error shows the presenter's error dialog.
 */
package app.report.ui;

import apicallback.BaseApiCallback;
import com.application.hunting.network.error.EHAPIError;
import events.ReportSavedEvent;
import hunts.HuntActivity;

import java.util.List;

public final class ReportItemUploadCallback extends BaseApiCallback {
    public final ReportInfoPresenter presenter;
    /**
     * The item's position in items. It is compared against items.size() - 1.
     */
    public final int index;
    public final List items;

    public ReportItemUploadCallback(ReportInfoPresenter presenter, int index, List items) {
        super(null);
        this.presenter = presenter;
        this.index = index;
        this.items = items;
    }

    @Override
    public final void onError(EHAPIError error) {
        presenter.showErrorDialog(error, false);
    }

    @Override
    public final void onSuccess(Object data) {
        HuntActivity.ApiResponseWrapper response = (HuntActivity.ApiResponseWrapper) data;
        int lastIndex = items.size() - 1;
        // With three items, only the callback for index 2 posts ReportSavedEvent, whatever order
        // the uploads finish in. Success of any other index does nothing.
        if (index == lastIndex) {
            ReportInfoPresenter presenter = this.presenter;
            presenter.hideViewProgress();
            presenter.eventBus.post(new ReportSavedEvent());
        }
    }
}
