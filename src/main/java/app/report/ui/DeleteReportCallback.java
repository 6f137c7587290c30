/*
 * Handles the response to a report-deletion request. Failure opens the presenter's error dialog.
 * Success hides the progress indicator and posts a LongKey event carrying the stored commentId on
 * the presenter's event bus.
 */
package app.report.ui;

import com.application.hunting.network.error.EHAPIError;

import app.keys.LongKey;
import apicallback.BaseApiCallback;
import presenter.BasePresenter;

public final class DeleteReportCallback extends BaseApiCallback {
	
	public final EntryPresenterImpl presenter;
	public final Long commentId;
	
	public DeleteReportCallback(EntryPresenterImpl presenter, Long commentId) {
		super(null);
		this.presenter = presenter;
		this.commentId = commentId;
	}
	
	@Override
	public final void onError(EHAPIError error) {
		
		this.presenter.showErrorDialog(error, false);
	}
	
	@Override
	public final void onSuccess(Object object) {
		
		BasePresenter basePresenter = presenter;
		basePresenter.hideViewProgress();
		de.greenrobot.event.EventBus eventBus = basePresenter.eventBus;
		LongKey event = new LongKey(commentId);
		// ReportListPresenter handles LongKey events by reloading its list.
		eventBus.post(event);
	}
}
