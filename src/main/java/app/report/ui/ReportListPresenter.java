/*
 * Loads the hunting report list for HuntingReportListFragment, calling loadReports with a count of
 * 0 on stop, on LongKey, report-saved and report-updated events, and for premium users when the
 * enabled state changes. Premium users get the list through a network request. Other users get it
 * from the local repository, handed straight to the load callback. Each load cancels the previous
 * callback first, so only the latest request can deliver results.
 */
package app.report.ui;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.retrofit2.CountCompletableFactory;
import com.application.hunting.network.retrofit2.ErrorHandlingCallback;
import com.application.hunting.network.retrofit2.ErrorHandlingRequest;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.IntCallable;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.ResponseToTokenFunction;
import com.application.hunting.team.reports.HuntingReportListFragment;

import app.hunting.dbupdate.AnimalRepository;
import app.hunting.presenters.ReportLoadCallback;
import app.keys.LongKey;
import events.ReportSavedEvent;
import events.ReportUpdatedEvent;
import apicallback.BaseApiCallback;
import presenter.LifecyclePresenter;
import reportlist.ReportListCallbacks;

import java.util.List;

public final class ReportListPresenter extends LifecyclePresenter implements ReportListCallbacks {
	public ReportLoadCallback loadCallback;
	public List reports;

	@Override
	public final void onStart() {
	}

	@Override
	public final void onStop() {

		// Stopping triggers a fresh load with a count of 0.
		loadReports(0);
	}

	public final void loadReports(Integer reportsCount) {

		// The previous callback is cancelled before it is replaced, so a late response from an
		// earlier load cannot overwrite a newer one.
		BaseApiCallback cb = this.loadCallback;
		if (cb != null) {

			cb.cancel();
		}

		this.loadCallback = new ReportLoadCallback(this, 1);
		refresh();

		if (isPremiumUser()) {

			HuntingApiClient apiClient = EasyhuntApp.apiClient;
			ReportLoadCallback loadCallback = this.loadCallback;

			ErrorHandlingCallback request = new ErrorHandlingRequest(apiClient, loadCallback,
					new CountCompletableFactory(apiClient, reportsCount), new ResponseToTokenFunction());
			request.errorListener = null;
			RequestExecutor.enqueue(new IntCallable(apiClient, reportsCount), request, loadCallback);

		} else {

			// For non-premium users the repository list goes to the same callback synchronously,
			// so the result is delivered before loadReports returns.
			loadCallback.onSuccess(AnimalRepository.getHuntingReports());
		}
	}

	@Override
	public final void onPause() {

		// Pausing detaches lifecycle observation and resuming reattaches it.
		detachLifecycle();
	}

	@Override
	public final void onResume() {

		attachLifecycle();
	}

	@Override
	public final void detach() {

		// After detaching, any load in flight is cancelled so its result cannot reach the detached
		// presenter.
		super.detach();
		BaseApiCallback cb = this.loadCallback;
		if (cb != null) {

			cb.cancel();
		}
	}

	@Override
	public void onEventMainThread(LongKey event) {

		loadReports(0);
	}

	@Override
	public final void clearView() {

		// Progress is hidden and the presenter unregistered before the view reference is dropped;
		// afterwards hasView() is false and guards later calls.
		hideViewProgress();
		unregister();
		this.view = null;
	}

	@Override
	public void onEventMainThread(ReportSavedEvent event) {

		loadReports(0);
	}

	@Override
	public final void onEnabledChanged(boolean isUserVisible) {

		if (hasView()) {

			final HuntingReportListFragment v = (HuntingReportListFragment) this.view;
			final List reports = this.reports;
			androidx.recyclerview.widget.RecyclerView.Adapter adapter = v.reportsAdapter;
			if (adapter != null) {

				// Only the first row is redrawn, then the network warning is refreshed from the
				// current list; premium users also get a new load.
				adapter.notifyItemChanged(0);
			}
			v.updateNetworkWarning(reports);
			if (isPremiumUser()) {

				loadReports(0);
			}
		}
	}

	@Override
	public void onEventMainThread(ReportUpdatedEvent event) {

		loadReports(0);
	}
}
