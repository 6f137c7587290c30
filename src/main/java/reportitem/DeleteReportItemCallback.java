/*
 * Handles the answer of the report-item delete dialog for a HuntingReportItemCreateFragment. On
 * yes it reads the report and item ids from the fragment's arguments, installs a new
 * ReportIdCallback on the fragment's presenter, refreshes the presenter and enqueues the delete
 * request through the app's API client.
 */
package reportitem;

import androidx.appcompat.app.AlertDialog;

import app.dialogs2.AnswerListener;
import app.report.ui.ReportIdCallback;
import app.report.ui.ReportItemCreatePresenter;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.RangeCallable;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.team.reports.HuntingReportItemCreateFragment;

/**
 * Answer of the "delete report item" question: yes deletes the item of the open report on the
 * server (ReportIdCallback then announces the removal); no keeps it.
 */
public final class DeleteReportItemCallback implements AnswerListener {
    public final HuntingReportItemCreateFragment fragment;

    public DeleteReportItemCallback(HuntingReportItemCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositiveAnswer(AlertDialog alertDialog) {
        Long reportId = fragment.getReportIdArg();
        Long reportItemId = fragment.getReportItemIdArg();
        // Without both ids there is nothing to delete, so the answer is ignored and no request is
        // made.
        if (reportId == null || reportItemId == null) {
            return;
        }
        ReportItemCreatePresenter presenter = fragment.presenter;
        // Only one delete is outstanding: an earlier one is cancelled and replaced.
        if (presenter.removeCallback != null) {
            presenter.removeCallback.cancel();
        }
        presenter.removeCallback = new ReportIdCallback(presenter);
        presenter.refresh();
        HuntingApiClient client = EasyhuntApp.apiClient;
        // Read back from the presenter, so the same instance is passed both to
        // buildCallbackRequest and to the executor.
        ReportIdCallback callback = presenter.removeCallback;
        RequestExecutor.enqueue(new RangeCallable(client, reportId, reportItemId),
                client.buildCallbackRequest(callback, true), callback);
    }

    /**
     * A no leaves both the item and the presenter untouched.
     */
    @Override
    public void onNegativeAnswer(AlertDialog alertDialog) {
    }
}
