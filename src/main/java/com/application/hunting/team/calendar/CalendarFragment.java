/*
 * Team calendar screen that acts as the view of a TeamCalendarPresenter created in onViewCreated
 * and attached in loadData. The presenter reads the displayed month, year and selected date
 * through getCalendarData, and this fragment shows the selected date, the create options and a
 * no-network warning. A visibility change reloads the displayed month once data is loaded and a
 * connection exists. The create button opens EditCalendarEventFragment at the selected day, and
 * its RESULT_OK triggers a refresh and a fetch of the new event. On destroy the calendar position
 * is stored in preferences as JSON and the presenter is detached.
 */
package com.application.hunting.team.calendar;

import app.calendar.CalendarView;
import app.calendar.EventsListLoadCallback;
import app.calendar.TeamCalendarPresenter;
import app.calendar.CalendarSelectionListener;
import app.calendar.CalendarUiFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.f0_2;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.utils.DateUtils2;
import com.google.gson.Gson;

import connectivity.ConnectivityHelper;

import java.util.ArrayList;
import java.util.Date;

import app.hunting.map.LazyLoadFragment;

import apicallback.BaseApiCallback;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;

import app.calendar2.CalendarEventAdapter;

/**
 * Fragment umozliwia przejrzenie wpisow kalendarza.
 */
public class CalendarFragment extends LazyLoadFragment implements CalendarView, CalendarSelectionListener {

	/**
	 * Request code that onActivityResult matches for the create-event screen.
	 */
	private static final int CREATE_EVENT_REQUEST = 7001;
	@BindView(R.id.txtSelectedDate) public TextView txtSelectedDate;
	@BindView(R.id.createEventButton) public Button createEventButton;
	@BindView(R.id.todayButton) public Button todayButton;
	@BindView(R.id.calendarOptionsContainer) public ViewGroup calendarOptionsContainer;
	@BindView(R.id.calendarEventsRecyclerView) public RecyclerView eventsRecyclerView;
	@BindView(R.id.no_network_connection_warning) public View noNetworkConnectionWarning;

	public TeamCalendarPresenter presenter;
	public CalendarUiFragment calendarUi;
	public CalendarEventAdapter eventAdapter;
	public Unbinder unbinder;

	@Override
	public final void onVisible() {
		presenter.onStop();
	}

	@Override
	public final void onInvisible() {
		presenter.onStart();
	}

	/**
	 * The view is assigned before onPresenterAttach, because the presenter reaches this fragment
	 * through presenter.view.
	 */
	@Override
	public final void loadData() {
		final TeamCalendarPresenter presenter = this.presenter;
		presenter.view = this;
		presenter.onPresenterAttach();
	}

	/**
	 * A snapshot of what calendarUi shows; it is used for month reloads, the create button and the
	 * preference saved on destroy.
	 */
	public final CalendarData getCalendarData() {
		return new CalendarData(calendarUi.getDisplayedMonth(), calendarUi.getDisplayedYear(), calendarUi.getSelectedDate());
	}

	public final void changeOptions() {
		calendarOptionsContainer.setVisibility(View.VISIBLE);

		// Guests never see the create button, and users who are not premium see it disabled.
		createEventButton.setVisibility(AppPreferences.hasGuestRole() ? View.GONE : View.VISIBLE);
		createEventButton.setEnabled(presenter.isPremiumUser());
	}

	public final void updateNoNetworkWarning() {
		final TeamCalendarPresenter presenter = this.presenter;
		// A null events list is replaced with an empty one before the check. The warning is shown
		// only when f0_2.h accepts the events and the user is not premium, so premium users never
		// see it.
		if (presenter.events == null) {
			presenter.events = new ArrayList<>();
		}
		boolean showWarning = f0_2.h(presenter.events) && ! this.presenter.isPremiumUser();
		noNetworkConnectionWarning.setVisibility(showWarning ? View.VISIBLE : View.GONE);
	}

	public final void showSelectedDate(final Date selectedDate) {
		final DateTimeFormatter formatter = DateUtils2.getLocalizedDateTimeFormat();
		// A null date clears the text.
		txtSelectedDate.setText(selectedDate != null ? new DateTime(selectedDate.getTime()).toString(formatter) : "");
	}

	@Override
	public final void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		final TeamCalendarPresenter presenter = this.presenter;
		// Runs only when presenter exists, the data is loaded, a view is attached and visible, and
		// the connection type is above 0; with connection type 0 the month is not reloaded.
		if (presenter != null && presenter.dataLoaded && presenter.hasView() && ((Fragment) presenter.view).getUserVisibleHint()
				&& ConnectivityHelper.getConnectionType(ConnectivityHelper.getInstance().context) > 0) {
			final CalendarData data = ((CalendarFragment) presenter.view).getCalendarData();
			presenter.loadMonth(data.getMonth(), data.getYear());
		}
	}

	@Override
	public final View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_calendar, container, false);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		unbinder = ButterKnife.bind(this, view);

		// Each new view gets a fresh presenter with empty event lists and both flags false.
		final TeamCalendarPresenter calendarPresenter = new TeamCalendarPresenter();
		calendarPresenter.events = new ArrayList<>();
		calendarPresenter.teamEvents = new ArrayList<>();
		calendarPresenter.refreshPending = false;
		calendarPresenter.dataLoaded = false;
		presenter = calendarPresenter;

		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		unbinder.unbind();

		final TeamCalendarPresenter presenter = this.presenter;
		// The last displayed month, year and selected date are stored as JSON under
		// initialCalendarDataPref, and then the view is cleared before detach.
		if (presenter.hasView()) {
			final CalendarData data = ((CalendarFragment) presenter.view).getCalendarData();
			final String json = new Gson().toJson(data);
			AppPreferences.prefs.edit().putString("initialCalendarDataPref", json).apply();
		}
		presenter.view = null;
		presenter.detach();
	}

	@Override
	public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

		if (requestCode == CREATE_EVENT_REQUEST) {
			if (resultCode == Activity.RESULT_OK) {
				final String tag = EditCalendarEventFragment.class.getName();

				removeFragment(tag); // Czyszczenie

				final String key = EditCalendarEventFragment.EXTRA_CALENDAR_EVENT_ID;
				// Without the id extra nothing is refreshed.
				if (data.hasExtra(key)) {
					final long calendarEventId = data.getLongExtra(key, 0);
					final TeamCalendarPresenter presenter = this.presenter;
					final Long eventId = calendarEventId;
					// The previous fetch is cancelled, so only the new EventsListLoadCallback
					// handles the response.
					final BaseApiCallback previousCallback = presenter.fetchRequest;
					if (previousCallback != null) {
						previousCallback.cancel2();
					}
					presenter.fetchRequest = new EventsListLoadCallback(presenter);
					presenter.refresh();
					((HuntingApiClient) presenter.apiClient).fetchFeedByUserId(eventId, presenter.fetchRequest);
				}
			}
		}
	}

	/**
	 * Both buttons act through presenter.view, and nothing happens while the presenter has no
	 * view.
	 */
	@OnClick
	public void onClick(final View view) {
		final int id = view.getId();

		if (id == R.id.todayButton) {
			if (presenter.hasView()) {
				((CalendarFragment) presenter.view).calendarUi.scrollToToday();
			}
		} else if (id == R.id.createEventButton) {
			if (presenter.hasView()) {
				final CalendarFragment fragment = (CalendarFragment) presenter.view;
				final String tag = EditCalendarEventFragment.class.getName();
				// A create screen already under this tag is reused as it is, and the selected date
				// is not applied to it.
				Fragment editFragment = fragment.getFragmentManager().findFragmentByTag(tag);
				if (editFragment == null) {
					// The year, month and day of the selected date are read in the device's
					// default zone and rebuilt at 00:00 UTC, so the time of day is dropped while
					// the calendar day is kept.
					final Date selectedDate = fragment.getCalendarData().getSelectedDate();
					final DateTime selectedDateTime = new DateTime(selectedDate);
					final int year = selectedDateTime.getYear();
					final int monthOfYear = selectedDateTime.getMonthOfYear();
					final int dayOfMonth = selectedDateTime.getDayOfMonth();
					final DateTimeZone zone = DateTimeZone.UTC;
					editFragment = EditCalendarEventFragment.newInstance(null,
							new DateTime(year, monthOfYear, dayOfMonth, 0, 0, zone));
				}
				editFragment.setTargetFragment(fragment, CREATE_EVENT_REQUEST);
				fragment.showFragment(editFragment, tag);
			}
		}
	}
}
