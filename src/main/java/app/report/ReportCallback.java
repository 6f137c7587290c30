/*
 * Handles the response to a report request for a ReportPresenter. Success hides progress and posts
 * a ReportSentEvent on the presenter's event bus. Failure hides progress and, when a view is
 * attached, shows a snackbar with the error's cause string. If that string is empty, the error
 * message is shown instead.
 */
package app.report;

import apicallback.BaseApiCallback;

import com.application.hunting.feed.report.ReportFragment;
import com.application.hunting.feed.report.ReportPresenter;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.utils.SnackbarBuilder;

import report.ReportView;
import events.ReportSentEvent;
import eh.StringUtils;

public final class ReportCallback extends BaseApiCallback {
    public final ReportPresenter presenter;

    public ReportCallback(ReportPresenter presenter) {
        super(null);
        this.presenter = presenter;
    }

    @Override
    public final void onError(EHAPIError eHAPIError) {
        ReportPresenter reportPresenter = this.presenter;
        reportPresenter.hideViewProgress();
        if (reportPresenter.hasView()) {
            reportPresenter.hideViewProgress();
            String causeString = eHAPIError.getCauseString();
            ReportView view = (ReportView) reportPresenter.view;
            // Example: an empty or null cause string falls back to getErrorMessage.
            String message = !StringUtils.isNotEmpty(causeString) ? eHAPIError.getErrorMessage() : causeString;
            // The attached view must be a ReportFragment, whose activity hosts the snackbar.
            SnackbarBuilder snackbar = ReportDialogFactory.create(((ReportFragment) view).requireActivity());
            snackbar.text = message;
            snackbar.show();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        ReportPresenter reportPresenter = this.presenter;
        reportPresenter.hideViewProgress();
        // No view check happens on success; the event is posted even when no view is attached.
        reportPresenter.eventBus.post(new ReportSentEvent());
    }
}
