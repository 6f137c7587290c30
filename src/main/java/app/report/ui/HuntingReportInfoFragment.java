/*
 * Shows one hunting report: header text views filled from the report, a tab bar, and a recycler
 * list backed by CommentListPresenter. In onViewCreated the report is taken from the local
 * repository when present; otherwise it is fetched by id, and ReportInfoCallback later rebinds the
 * header and the adapter. The EntryPresenterImpl created there is attached to the view lifecycle
 * and shared with the adapter, the menu actions and onActivityResult. Edit posts an
 * EditReportEvent, delete asks for confirmation first, and an edited comment coming back through
 * onActivityResult is sent as an update request.
 */
package app.report.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHHuntType;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.fragments.feed.UpdateFeedCommentFragment;
import com.application.hunting.network.model.feed.CommentUpdate;
import com.application.hunting.network.retrofit2.CommentUpdateCallback;
import com.application.hunting.network.retrofit2.ConsumerCallbackRequest;
import com.application.hunting.network.retrofit2.ErrorHandlingCallback;
import com.application.hunting.network.retrofit2.ErrorHandlingRequest;
import com.application.hunting.network.retrofit2.FetchByTeamFunction;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.ReportSubmitFunction;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.ServiceCallByLongId;
import com.application.hunting.network.retrofit2.ServiceCallWithFeed;
import com.application.hunting.network.retrofit2.UpdateCommentResponseHandler;
import com.application.hunting.team.reports.ReportInfoTabMenuHelper.ReportInfoTabBarEnum;
import com.application.hunting.utils.DrawableUtils;
import com.google.android.material.tabs.TabLayout;

import app.hunting.dbupdate.AnimalRepository;
import app.hunting.map.BaseMapFragment;
import app.hunting.report.CommentListPresenter;
import app.keys.EditReportEvent;
import apicallback.ApiClient;
import apicallback.BaseApiCallback;
import di.AppComponent;
import draderel.ReportLabelHelper;
import localization.StringProvider;
import presenter.BasePresenter;
import presenter.ProgressListener;

public class HuntingReportInfoFragment extends BaseMapFragment implements ProgressListener {

	public static final int initialTab = 0;

	/**
	 * Bound in onViewCreated; bindReport writes to these views, so it must not run before they are
	 * set.
	 */
	public TextView titleView;
	public TextView dateRangeView;
	public TextView huntTypeView;
	public TextView huntIntendedView;
	public TextView descriptionView;
	public TextView groundValueView;
	public TextView groundLabelView;
	public TextView warningTextView;
	public RecyclerView itemsRecyclerView;

	/**
	 * Set when the options menu is created and null before that.
	 */
	public Menu menu;

	/**
	 * The view and presenter fields stay null until onViewCreated sets them.
	 */
	public HuntingReportInfoFragment() {
		AppComponent.getInstance();
	}

	/**
	 * Set in onViewCreated; onOptionsItemSelected and onActivityResult dereference it without a
	 * null check.
	 */
	public EntryPresenterImpl presenter;
	/**
	 * Created in onViewCreated; ReportInfoCallback skips rebinding while this is still null.
	 */
	public CommentListPresenter adapter;
	public ReportInfoTabHelper tabHelper;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(com.application.hunting.R.layout.fragment_hunting_report_info, container, false);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setHasOptionsMenu(true) runs only for a locally stored report with no approver. A report that is not in
		// the repository never reaches this call.
		long reportId = ensureArguments().getLong("HUNTING_REPORT_ID_ARG");
		EHHuntingReport report = AnimalRepository.findHuntingReport(reportId);
		if (report != null && report.getHuntApproverId() == null) {
			setHasOptionsMenu(true);
		}
	}

	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(com.application.hunting.R.menu.menu_edit, menu);
        navigationManager.localizeMenu(menu);
		this.menu = menu;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Edit posts an EditReportEvent with the report id from the arguments; the reaction is
		// left to its subscribers.
		final int itemId = item.getItemId();
		if (itemId == com.application.hunting.R.id.action_edit) {
			long reportId = ensureArguments().getLong("HUNTING_REPORT_ID_ARG");
			EasyhuntApp.eventBus.post(new EditReportEvent(reportId));
			return true;
		} else if (itemId == com.application.hunting.R.id.action_delete) {
			// Delete proceeds only when a view and a fragment manager exist, but the click counts
			// as handled in every case.
			BasePresenter presenter = this.presenter;
			if (presenter.hasView()) {
				HuntingReportInfoFragment v = (HuntingReportInfoFragment) presenter.view;
				FragmentManager fm = v.getFragmentManager();
                String TAG = SimpleDialog.TAG;
				// The tag joins the SimpleDialog class name with a suffix, so a dialog already
				// present under it is reused rather than created a second time.
				String tag = "com.application.hunting.dialogs.SimpleDialog".concat(":DeleteReportEvent");
				if (fm != null) {
					SimpleDialog dialog = (SimpleDialog) fm.findFragmentByTag(tag);
					if (dialog == null) {
						// The buttons use the OK and Cancel strings, and the answer goes to a
						// ShareBookingDialogListener built on the view fragment.
						dialog = SimpleDialog.create(
								v.getString(com.application.hunting.R.string.dialog_delete_hunting_report_title),
								v.getString(com.application.hunting.R.string.dialog_delete_Hunting_report_message),
								v.getString(com.application.hunting.R.string.ok_button),
								v.getString(com.application.hunting.R.string.cancel_button),
								-1,
								new ShareBookingDialogListener(v)
                        );
					}
					dialog.show(fm, tag);
				}
			}
			return true;
		}
		return false;
	}

	@Override
	public final void onPrepareOptionsMenu(Menu menu) {
		// Both the edit and delete items are updated on every prepare, passing the current login
		// state.
		DrawableUtils.updateToolbarItem(this.getToolbar(), com.application.hunting.R.id.action_edit, true, isLoggedIn());
		DrawableUtils.updateToolbarItem(this.getToolbar(), com.application.hunting.R.id.action_delete, true, isLoggedIn());
	}

	/**
	 * Each time the fragment becomes visible it shows progress and sets the report-info title
	 * message; becoming hidden does nothing here.
	 */
	@Override
	public final void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (getUserVisibleHint()) {
			showProgress(true);
			String title = getString(com.application.hunting.R.string.hunting_report_info);
			showMessage(title);
		}
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Every view is looked up before the report is bound, because bindReport writes to them.
		titleView = (TextView) getView().findViewById(com.application.hunting.R.id.hunting_report_title);
		dateRangeView = (TextView) getView().findViewById(com.application.hunting.R.id.report_date_range);
		huntTypeView = (TextView) getView().findViewById(com.application.hunting.R.id.report_hunt_type);
		huntIntendedView = (TextView) getView().findViewById(com.application.hunting.R.id.report_hunt_intended);
		descriptionView = (TextView) getView().findViewById(com.application.hunting.R.id.report_description);
		groundValueView = (TextView) getView().findViewById(com.application.hunting.R.id.belong_to_hunting_ground_value);
		groundLabelView = (TextView) getView().findViewById(com.application.hunting.R.id.belong_to_hunting_ground_label);
		itemsRecyclerView = (RecyclerView) getView().findViewById(com.application.hunting.R.id.report_items_recycler_view);
		warningTextView = (TextView) getView().findViewById(com.application.hunting.R.id.warning_text_view);
		long reportId = ensureArguments().getLong("HUNTING_REPORT_ID_ARG");
		// A repository hit binds the header at once; a miss leaves the header empty until the
		// fetch below succeeds.
		EHHuntingReport report = AnimalRepository.findHuntingReport(reportId);
		if (report != null) {
			bindReport(report);
			EntryPresenterImpl entryPresenter = new EntryPresenterImpl();
			entryPresenter.selectedComment = null;
			entryPresenter.report = report;
			this.presenter = entryPresenter;
		} else {
			Long id = reportId;
			EntryPresenterImpl entryPresenter = new EntryPresenterImpl();
			entryPresenter.selectedComment = null;
			// Any earlier report callback is cancelled before it is replaced, so a stale response
			// cannot overwrite the report.
			BaseApiCallback previous = entryPresenter.reportCallback;
            if (previous != null) {
                previous.cancel();
            }
			entryPresenter.reportCallback = new ReportInfoCallback(entryPresenter);
			entryPresenter.refresh();
			ReportInfoCallback call = entryPresenter.reportCallback;
			HuntingApiClient apiClient = (HuntingApiClient) entryPresenter.apiClient;
			ReportSubmitFunction fn = new ReportSubmitFunction(apiClient);
			FetchByTeamFunction requestModes = new FetchByTeamFunction(id);
			ErrorHandlingCallback request = new ErrorHandlingRequest(apiClient, call, fn, requestModes);
            request.errorListener = null;
			// ReportInfoCallback receives the result, stores it on the presenter and, once a view
			// and adapter exist, rebinds the header and the list.
			RequestExecutor.enqueue(new ServiceCallByLongId(apiClient, id), request, call);
			this.presenter = entryPresenter;
		}
		EntryPresenterImpl presenter = this.presenter;
		// The presenter is tied to the view's lifecycle rather than the fragment's, and register()
		// runs only after attach, so it already has its view.
		presenter.attach(this, getViewLifecycleOwner().getLifecycle());
		this.presenter.register();
        TabLayout tabLayout = (TabLayout) getView().findViewById(com.application.hunting.R.id.report_tab_layout);
        TabBarSelectionListener listener = new TabBarSelectionListener(this);
        // The tab helper starts on the AWARDS position and forwards selections to
        // TabBarSelectionListener; the comments tab is enabled only for logged-in users.
        tabHelper = new ReportInfoTabHelper(tabLayout, listener);
        tabHelper.updateTabIcons();
        ReportInfoTabBarEnum.getDefault();
		// A vertical list that is not reversed.
		this.itemsRecyclerView.setLayoutManager(new LinearLayoutManager(this.itemsRecyclerView.getContext(), 1, false));
		EntryPresenterImpl entryPresenter = this.presenter;
		CommentListPresenter commentListPresenter = new CommentListPresenter();
		// The adapter starts on the AWARDS tab, matching the tab helper's initial position.
		commentListPresenter.selectedTab = ReportInfoTabBarEnum.AWARDS;
		commentListPresenter.report = null;
		commentListPresenter.feedEntry = null;
		commentListPresenter.strings = StringProvider.getInstance();
		commentListPresenter.labelHelper = ReportLabelHelper.getInstance();
		commentListPresenter.presenter = null;
        AppComponent.getInstance();
		commentListPresenter.presenter = entryPresenter;
		// report is null when it had to be fetched; ReportInfoCallback later sets adapter.report
		// and reselects the current tab.
		commentListPresenter.report = report;
		this.adapter = commentListPresenter;
		// Stable ids let the list keep item views across refreshes; the adapter must return a
		// consistent id for each item.
		commentListPresenter.setHasStableIds(true);
		this.itemsRecyclerView.setAdapter(this.adapter);
	}

	/**
	 * Fills the header views from a report. The booking-info and hunting-ground views are only
	 * ever switched to visible here and are never hidden, so a repeated bind cannot hide them
	 * again.
	 */
	public final void bindReport(EHHuntingReport report) {
		this.titleView.setText(report.getTitle());
		this.descriptionView.setText(report.getText());
		String dateRange = report.getDatesRangeString();
		this.dateRangeView.setText(dateRange);
		String huntItemsString = report.huntItemsString();
		this.huntIntendedView.setText(huntItemsString);
		String typeString = report.getHuntType();
		// The hunt type shows the repository name for the stored code and falls back to the raw
		// code when no type matches. With no code, the view keeps its previous text.
		if (typeString != null) {
			EHHuntType type = AnimalRepository.findHuntType(report.getHuntType());
			if (type != null) {
				String typeName = type.getName();
				this.huntTypeView.setText(typeName);
			} else {
				this.huntTypeView.setText(typeString);
			}
		}
		String bookingInfo = report.getBookingInfo();
		if (eh.StringUtils.isNotEmpty(bookingInfo)) {
			Integer approverId = report.getHuntApproverId();
			// Booking info is shown in dark red when an approver id is set and non-zero, and in
			// off-black otherwise, including when the id is null.
			if (approverId != null && approverId != 0) {
				this.warningTextView.setTextColor(androidx.core.content.ContextCompat.getColor(this.getContext(), com.application.hunting.R.color.dark_red));
			} else {
				this.warningTextView.setTextColor(androidx.core.content.ContextCompat.getColor(this.getContext(), com.application.hunting.R.color.off_black));
			}
			this.warningTextView.setText(bookingInfo);
			this.warningTextView.setVisibility(View.VISIBLE);
		}
		String objectInfo = report.getBookingObjectInfo();
		// Without booking-object info, the ground label and value are left untouched.
		if (!eh.StringUtils.isNotEmpty(objectInfo)) {
			return;
		}
		this.groundValueView.setText(objectInfo);
		StringBuilder builder = new StringBuilder();
		StringProvider provider = StringProvider.getInstance();
		String groundString = provider.getString(com.application.hunting.R.string.text_hunting_bounds);
		// The label reads the localized bounds text followed by a colon and a space.
		String title = builder.append(groundString).append(": ").toString();
		this.groundLabelView.setText(title);
		this.groundValueView.setVisibility(View.VISIBLE);
		this.groundLabelView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful result for request code 8001 from the comment editor is handled;
		// missing id extras fall back to 0.
		if (resultCode == Activity.RESULT_OK && requestCode == 8001) {
			long feedIdExtra = data.getLongExtra(UpdateFeedCommentFragment.feedEntryIdExtra, 0L);
			long commentId = data.getLongExtra(UpdateFeedCommentFragment.commentIdExtra, 0L);
			String commentText = data.getStringExtra(UpdateFeedCommentFragment.commentTextExtra);
			BasePresenter presenter = this.presenter;
			presenter.refresh();
			ApiClient dispatcher = presenter.apiClient;
			CommentUpdateCallback callback = new CommentUpdateCallback(presenter, 2);
			HuntingApiClient apiClient = (HuntingApiClient) dispatcher;
			// The update request carries only the comment id and the new text.
			CommentUpdate update = new CommentUpdate(commentId, commentText);
			ErrorHandlingCallback request = new ConsumerCallbackRequest(apiClient, callback, null, null);
			request.errorConsumer = new UpdateCommentResponseHandler();
			RequestExecutor.enqueue(new ServiceCallWithFeed(apiClient, update), request, callback);
		}
	}
}
