/*
 * Completes a presenter request by reporting back to the ReportInfoPresenter given at
 * construction. Progress is hidden before applyBookingInfo runs, so the view has left its loading
 * state when the booking info is applied.
 */
package app.report.ui;

import com.application.hunting.network.error.EHAPIError;

import apicallback.BaseApiCallback;

import hunts.TeamUnionConnection;

/**
 * Both outcomes hide loading and then apply booking info. An error passes null in place of a
 * TeamUnionConnection.
 */
public final class ReportLoadCallback extends BaseApiCallback {
    public final ReportInfoPresenter controller;

    public ReportLoadCallback(ReportInfoPresenter controller) {
        super(null);
        this.controller = controller;
    }

    @Override
    public final void onError(EHAPIError error) {
        ReportInfoPresenter presenter = controller;
        presenter.hideViewProgress();
        ReportInfoPresenter.applyBookingInfo(presenter, null);
    }

    @Override
    public final void onSuccess(Object response) {
        // Assumes the request answers with a TeamUnionConnection; any other response type fails
        // this cast.
        TeamUnionConnection result = (TeamUnionConnection) response;
        ReportInfoPresenter presenter = controller;
        presenter.hideViewProgress();
        ReportInfoPresenter.applyBookingInfo(presenter, result);
    }
}
