/*
 * Sends a report when a reason is picked from the list. The selected string becomes the reason in
 * an ApiRequestModel, together with the presenter's object id. The presenter's report type chooses
 * the endpoint, and ReportCallback then handles the response.
 */
package app.report;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.feed.report.ReportFragment;
import com.application.hunting.feed.report.ReportPresenter;
import com.application.hunting.network.model.ApiRequestModel;
import com.application.hunting.network.retrofit2.ApiModelCallable;
import com.application.hunting.network.retrofit2.ConsumerCallbackRequest;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.TaskSwitchCallable;

import java.util.List;

import app.selection.SelectionListener;

public final class ReportTypeClickListener implements SelectionListener {
    public final ReportFragment reportFragment;
    public final List items;

    public ReportTypeClickListener(ReportFragment reportFragment, List items) {
        this.reportFragment = reportFragment;
        this.items = items;
    }

    @Override
    public final void onItemSelected(int position) {
        ReportFragment reportFragment = this.reportFragment;
        // Nothing happens when isPremiumUser is true, or when the position is at or past the end
        // of the list.
        if (!reportFragment.isPremiumUser()) {
            List items = this.items;
            if (position < items.size()) {
                ReportPresenter presenter = reportFragment.presenter;
                String reason = (String) items.get(position);
                // refresh runs before the report type and object id are read from the presenter.
                presenter.refresh();
                HuntingApiClient apiService = EasyhuntApp.apiClient;
                ReportFragment.ReportType reportType = presenter.reportType;
                Long targetId = presenter.objectId;
                ReportCallback callback = new ReportCallback(presenter);
                ApiRequestModel request = new ApiRequestModel(targetId, reason);
                // Built with true; the same ReportCallback is given both to this request and to
                // execute.
                ConsumerCallbackRequest callbackRequest = apiService.buildCallbackRequest(callback, true);
                // Posts and users are reported through different endpoints
                switch (reportType) {
                    case POST:
                        RequestExecutor.execute(new ApiModelCallable(apiService, request), callbackRequest, callback);
                        break;
                    case USER:
                        RequestExecutor.execute(new TaskSwitchCallable(0, apiService, request), callbackRequest, callback);
                        // return and break end the method the same way here.
                        return;
                    default:
                        break;
                }
            }
        }
    }
}
