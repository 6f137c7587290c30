/*
 * Second step of loading the report editor: a callback on the settings request that
 * ReportInfoPresenter.onPresenterAttach starts. On success it puts a fresh ReportBindCallback in
 * the presenter's bindCallback and starts a team-scoped request whose result goes to that
 * callback. That callback then fills the form. On error it shows the presenter's error dialog.
 */
package app.report.ui;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.retrofit2.ApiIntCallable;
import com.application.hunting.network.retrofit2.ConsumerCallbackRequest;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.RequestExecutor;
import apicallback.BaseApiCallback;

import java.util.List;

public final class LoadReportCallback extends BaseApiCallback {
    public final ReportInfoPresenter presenter;
    public final EHHuntingReport report;

    public LoadReportCallback(ReportInfoPresenter presenter, EHHuntingReport eHHuntingReport) {
        super(null);
        this.presenter = presenter;
        this.report = eHHuntingReport;
    }

    @Override
    public final void onError(EHAPIError error) {
        this.presenter.showErrorDialog(error, false);
    }

    @Override
    public final void onSuccess(Object data) {
        List list = (List) data;
        ReportInfoPresenter presenter = this.presenter;
        // An earlier bind callback is cancelled before the field is overwritten, so the presenter
        // holds only the newest one.
        BaseApiCallback baseApiCallback = presenter.bindCallback;
        if (baseApiCallback != null) {
            baseApiCallback.cancel();
        }
        presenter.bindCallback = new ReportBindCallback(presenter, this.report);
        presenter.refresh();
        HuntingApiClient huntingApiClient = EasyhuntApp.apiClient;
        int teamId = AppPreferences.getTeamId();
        ReportBindCallback reportBindCallback = presenter.bindCallback;
        // getClass() here only forces a NullPointerException if the shared client is null, before
        // any request is built.
        huntingApiClient.getClass();
        ConsumerCallbackRequest consumerCallbackRequest = new ConsumerCallbackRequest(huntingApiClient, reportBindCallback, null, null);
        // The team id comes from AppPreferences at call time. The list this request returns
        // arrives in ReportBindCallback.onSuccess and is appended to the adapter's dogs.
        RequestExecutor.executeCall(new ApiIntCallable(huntingApiClient, teamId), consumerCallbackRequest, reportBindCallback);
    }
}
