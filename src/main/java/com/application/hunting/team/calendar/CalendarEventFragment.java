/*
 * Shows one calendar event (date range, RSVP and reminder dates, information text) and its
 * invitations sorted by full name, with edit and delete toolbar actions. The event is restored in
 * onCreate from the JSON that onSaveInstanceState writes, and onViewCreated binds the views and
 * fills the adapter from it. Edit opens EditCalendarEventFragment and delete opens a confirmation
 * SimpleDialog; both target this fragment, so RESULT_OK in onActivityResult starts a reload or a
 * delete request through loadCallback or saveCallback. Invitation answers and comments arrive as
 * bus events and are sent to the server, and a true changed flag makes onDestroy post
 * EventChangedMessage.
 */
package com.application.hunting.team.calendar;

import app.calendar.EventLoadCallback;
import app.calendar.InvitationAnswerCallback;
import app.calendar.SaveEventCallback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar2.InvitationAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.dao.EHCalendarInvitation;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.network.retrofit2.ServiceCallLongD;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.DualTaskCallable;
import com.application.hunting.utils.CalendarEventUtils;
import com.application.hunting.utils.ContentWrapper;
import com.application.hunting.utils.DateUtils2;
import com.application.hunting.utils.ViewUtils;
import com.application.hunting.utils.DrawableUtils;
import com.application.hunting.utils.TeamUtils;
import com.google.gson.Gson;

import di.AppComponent;

import java.util.Collections;
import java.util.List;

import app.dialogs2.RecyclerViewUtils;

import app.hunting.map.BaseMapFragment;

import presenterstore.ProfileClickListener;

import events.EventChangedMessage;
import events.EventDeletedEvent;
import events.InvitationResponseEvent;
import events.InvitationAnswerEvent;
import events.InvitationSaveEvent;
import events.InvitationPositionEvent;

import calendar.CalendarInvitationRequest;
import localization.StringProvider;
import app.dialogs2.InvitationAnswerDialogFragment;
import com.application.hunting.R;

public class CalendarEventFragment extends BaseMapFragment {

	/**
	 * Request codes passed to setTargetFragment, so onActivityResult can tell a finished edit from
	 * a confirmed delete.
	 */
	private static final int RC_EDIT = 7001;
	private static final int RC_DELETE = 7002;

	@BindView(R.id.calendar_event_date_text_view) TextView dateTextView;
	@BindView(R.id.calendar_event_date_label_text_view) TextView dateLabelTextView;
	@BindView(R.id.calendar_event_rsvp_label_text_view) TextView rsvpLabelTextView;
	@BindView(R.id.calendar_event_rsvp_text_view) TextView rsvpTextView;
	@BindView(R.id.calendar_event_rem2_label_text_view) TextView rem2LabelTextView;
	@BindView(R.id.calendar_event_rem2_text_view) TextView rem2TextView;
	@BindView(R.id.calendar_event_info_label_text_view) TextView infoLabelTextView;
	@BindView(R.id.calendar_event_info_text_view) TextView informationTextView;
	@BindView(R.id.calendar_invitations_recycler_view) RecyclerView invitationsRecyclerView;

	/**
	 * Bundle keys for the saved state: the first holds the event as JSON and the second holds the
	 * changed flag.
	 */
	private static final String CALENDAR_EVENT_PRESENTER_KEY = "CALENDAR_EVENT_JSON";
	private static final String CALENDAR_EVENT_CHANGED = "CALENDAR_EVENT_CHANGED";

	/**
	 * Kept so that onEnabledChanged can run onPrepareOptionsMenu again outside the normal menu
	 * cycle.
	 */
	public Menu optionsMenu;
	public InvitationAdapter invitationAdapter;
	public EventLoadCallback loadCallback;
	public SaveEventCallback saveCallback;
	public final ContentWrapper contentWrapper = new ContentWrapper();

	/**
	 * Must be non-null by onViewCreated, because bindEvent and the invitation sort dereference it
	 * without a check.
	 */
	public EHCalendarEvent event = null;
	/**
	 * When true at destruction, listeners on the bus are told which event changed; it survives
	 * recreation through the saved state.
	 */
	public boolean changed = false;
	/**
	 * Shown as a toast once the event is deleted, when set.
	 */
	public String successMessage;
	/**
	 * Set by ButterKnife.bind in onViewCreated and released in onDestroyView.
	 */
	public Unbinder unbinder;

	/**
	 * Opens the answer dialog for the invitation named by the bus event and passes the id and
	 * current answer as arguments. putLong unboxes invitationId, so a null id throws
	 * NullPointerException.
	 */
	public void onEventMainThread(final InvitationAnswerEvent event) {
		final Long invitationId = event.invitationId;
		final EHCalendarInvitation.InvitationAnswer currentAnswer = event.currentAnswer;

		final InvitationAnswerDialogFragment df = new InvitationAnswerDialogFragment();
		final Bundle arguments = new Bundle();
		arguments.putLong("INVITATION_ID_ARG", invitationId);
		arguments.putSerializable("CURRENT_ANSWER_ARG", currentAnswer);
		df.setArguments(arguments);
		df.show(getFragmentManager(), InvitationAnswerDialogFragment.class.getName());
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On first creation there is no saved state and event keeps whatever value it already has;
		// on recreation it is parsed with the same contentWrapper whose Gson wrote it.
		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey(CALENDAR_EVENT_PRESENTER_KEY)) {
				final String presenterJson = savedInstanceState.getString(CALENDAR_EVENT_PRESENTER_KEY);
				event = (EHCalendarEvent) contentWrapper.fromJson(EHCalendarEvent.class, presenterJson);
			}

			// The flag defaults to false when the key is absent.
			changed = savedInstanceState.getBoolean(CALENDAR_EVENT_CHANGED, false);
		}
		setHasOptionsMenu(true);
	}

	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		// The menu is inflated only while the fragment is visible to the user, but optionsMenu is
		// stored either way.
		if (getUserVisibleHint()) {
			menuInflater.inflate(R.menu.menu_edit, menu);
			navigationManager.localizeMenu(menu);
		}
		optionsMenu = menu;
	}

	@Override
	public final void onPrepareOptionsMenu(Menu menu) {
		if (getUserVisibleHint()) {
			// Both the edit and the delete items are updated with the negated guest role and the
			// login state, so a guest gets false for the first flag on each.
			boolean hasRole = AppPreferences.hasGuestRole();
			// Brak uprawnien
			DrawableUtils.updateToolbarItem(getToolbar(), R.id.action_edit, ! hasRole, isLoggedIn());
			DrawableUtils.updateToolbarItem(getToolbar(), R.id.action_delete, ! hasRole, isLoggedIn());
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		showProgress(false);

		// Posted from onDestroy rather than after each save, so one message covers all edits made
		// while this screen was open.
		if (changed) {
			final Long eventId = event.getId();
			final EventChangedMessage message = new EventChangedMessage();
			message.eventId = eventId;
			EasyhuntApp.eventBus.post(message);
		}
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// Runs before unbind(), so pending load and save requests are cancelled while the bound
		// views still exist.
		if (loadCallback != null)
			loadCallback.cancel2();
		if (saveCallback != null)
			saveCallback.cancel2();

		unbinder.unbind();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem menuItem) {
		// An EditCalendarEventFragment already registered under its class-name tag is reused
		// instead of being created again; RC_EDIT routes its result back to onActivityResult.
		if (menuItem.getItemId() == R.id.action_edit) {
			String tag = EditCalendarEventFragment.class.getName();
			Fragment df = getFragmentManager().findFragmentByTag(tag);
			if (df == null) {
				df = EditCalendarEventFragment.newInstance(event.getId(), null);
			}
			df.setTargetFragment(this, RC_EDIT);
			showFragment(df, tag);
			return true;
		}
		if (menuItem.getItemId() == R.id.action_delete) {

			FragmentManager fm = getFragmentManager();
			// The suffix keeps this confirmation apart from other SimpleDialogs. With no
			// FragmentManager nothing is shown, but the item still counts as handled.
			String tag = SimpleDialog.class.getName() + ":DeleteCalendarEvent";
			if (fm != null) {
				SimpleDialog dialog = (SimpleDialog) fm.findFragmentByTag(tag);
				if (dialog == null) {
					dialog = SimpleDialog.createWithDefaultMargin(
							getString(R.string.dialog_delete_calendar_event_title),
							getString(R.string.dialog_delete_calendar_event_message),
							null);
				}
				dialog.setTargetFragment(this, RC_DELETE);
				dialog.show(fm, tag);
			}

			return true;
		}
		// Returning false leaves unrelated items to other handlers.
		return false;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The options menu is requested here as well as in onCreate.
		setHasOptionsMenu(true);
		return inflater.inflate(R.layout.fragment_calendar_event, container, false);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		unbinder = ButterKnife.bind(this, view);

		dateLabelTextView.setText(getString(R.string.date));
		rsvpLabelTextView.setText(getString(R.string.rsvp));
		rem2LabelTextView.setText(getString(R.string.reminder));
		infoLabelTextView.setText(getString(R.string.information));

		// Lets long information text scroll inside its TextView.
		informationTextView.setMovementMethod(new ScrollingMovementMethod());

		// One padding resource is used for the left padding, the right padding and the drawable
		// padding. invitations stays null until the sorted list is assigned below.
		final InvitationAdapter adapter = new InvitationAdapter();
		adapter.team = null;
		adapter.userId = null;
		adapter.invitations = null;
		final AppComponent dependencies = AppComponent.getInstance();
		adapter.context = (Context) dependencies.contextProvider.get();
		adapter.viewBinder = (StringProvider) dependencies.stringProvider.get();
		adapter.iconSize = adapter.context.getResources().getDimensionPixelSize(R.dimen.s_button_image_size);
		final int padding = adapter.context.getResources().getDimensionPixelSize(R.dimen.s_padding);
		adapter.buttonPaddingLeft = padding;
		adapter.drawablePadding = padding;
		adapter.buttonPaddingRight = padding;
		adapter.saveLabel = adapter.viewBinder.getString(R.string.save_button);
		adapter.team = TeamUtils.getCurrentTeam();
		adapter.userId = AppPreferences.getUserId();
		adapter.invitations = null;
		invitationAdapter = adapter;

		// Stable ids let the single-row notifyItemChanged calls from bus events redraw rows in
		// place.
		invitationAdapter.setHasStableIds(true);
		RecyclerViewUtils.setLinearLayout(1, invitationsRecyclerView);
		invitationsRecyclerView.setAdapter(invitationAdapter);

		bindEvent();

		if (invitationAdapter != null) {

			// The list is sorted by full name before the adapter receives it, and the sorted list
			// itself becomes the adapter's data.
			final List<EHCalendarInvitation> invitations = event.getInvitations();
			Collections.sort(invitations, EHCalendarInvitation.fullNameComparator());
			invitationAdapter.invitations = invitations;
			invitationAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Called once the activity exists, so the title and progress are shown on first display as
		// well as on later visibility changes.
		refreshContent();
	}

	@Override
	public final void onResume() {
		super.onResume();

		// Paired with the unregister in onPause, so the bus handlers below receive events only
		// while the fragment is resumed.
		EasyhuntApp.eventBus.register(this);
	}

	@Override
	public final void onPause() {
		super.onPause();
		EasyhuntApp.eventBus.unregister(this);

		// Chowa klawiature
		ViewUtils.hideKeyboardForActivity(requireActivity());
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled edits and dismissed delete dialogs are ignored.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		switch (requestCode) {
			case RC_DELETE: {
				// Any earlier save is cancelled, so only the newest SaveEventCallback handles a
				// delete response for this event id.
				if (saveCallback != null)
					saveCallback.cancel2();
				saveCallback = new SaveEventCallback(this);
				showProgress();
				final HuntingApiClient apiClient = EasyhuntApp.apiClient;
				final long eventId = event.getId();
				final SaveEventCallback callback = saveCallback;
				RequestExecutor.execute(new ServiceCallLongD(apiClient, eventId),
						apiClient.buildCallbackRequest(callback, true), callback);
				break;
			}
			case RC_EDIT: {
				final String tag = EditCalendarEventFragment.class.getName();
				// The finished edit screen is removed by its tag, and the event is then fetched
				// again by id with a new EventLoadCallback that replaces any pending one.
				removeFragment(tag); // Czyszczenie

				if (loadCallback != null)
					loadCallback.cancel2();
				loadCallback = new EventLoadCallback(this);
				showProgress();
				EasyhuntApp.apiClient.fetchFeedByUserId(event.getId(), loadCallback);
				break;
			}
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {

		final String presenterJson;
		if (event != null) {
			// The Gson behind contentWrapper writes the JSON that onCreate reads back; "{}" is
			// stored when there is no event.
			presenterJson = ((Gson) contentWrapper.delegate).toJson(event);
		} else {
			presenterJson = "{}";
		}
		outState.putString(CALENDAR_EVENT_PRESENTER_KEY, presenterJson);
		outState.putBoolean(CALENDAR_EVENT_CHANGED, changed);
	}

	public final void bindEvent() {
		// Needs bound views and a non-null event; it fills only the text rows and leaves the
		// invitation list alone.
		dateTextView.setText(CalendarEventUtils.formatEventRange(event));

		rsvpTextView.setText(DateUtils2.formatMillisLocalized(event.getOsaDateAsLocal()));
		rem2TextView.setText(DateUtils2.formatMillisLocalized(event.getRem2DateAsLocal()));

		informationTextView.setText(event.getMisc());

		// The reminder label and value are hidden or shown together, depending only on whether a
		// second reminder date exists, even though rem2TextView has already been given its text
		// above.
		if (event.getRem2Date() == null) {
			rem2LabelTextView.setVisibility(View.GONE);
			rem2TextView.setVisibility(View.GONE);
		} else {
			rem2LabelTextView.setVisibility(View.VISIBLE);
			rem2TextView.setVisibility(View.VISIBLE);
		}
	}

	public final void refreshContent() {
		// Only a visible fragment shows progress and puts the event title on screen.
		if (getUserVisibleHint()) {
			showProgress(true);

			// Tytul
			showMessage(event.getTitle()); // Ustawia tytul
		}
	}

	@Override
	public final void setUserVisibleHint(boolean isVisibleToUser) {
		// Each visibility change repeats refreshContent, so the title follows whichever page is
		// visible.
		super.setUserVisibleHint(isVisibleToUser);
		refreshContent();
	}

	/**
	 * Invitation ids that are not in the current event are ignored. The reply keeps the
	 * invitation's stored comment and sends the new answer.
	 */
	public void onEventAsync(final InvitationResponseEvent event) {

		final Long invitationId = event.invitationId;
		final EHCalendarInvitation invitation = this.event.getInvitationById(invitationId);
		if (invitation != null) {
			final HuntingApiClient apiClient = EasyhuntApp.apiClient;
			final Long eventId = invitation.getEventId();
			final Long id = invitation.getId();
			final EHCalendarInvitation.InvitationAnswer answer = event.answer;
			final String comment = invitation.getComment();
			final InvitationAnswerCallback callback = new InvitationAnswerCallback(this, invitation, event);
			// Held at once, so a comment saved before the reply sends the answer last given
			invitation.setAnswer(answer.asString());
			final CalendarInvitationRequest request = new CalendarInvitationRequest(eventId, id, answer, comment);
			RequestExecutor.execute(new DualTaskCallable(apiClient, request, 1),
					apiClient.buildCallbackRequest(callback, true), callback);
		}
	}

	/**
	 * The counterpart of the answer handler: the answer comes from the stored invitation and the
	 * comment comes from the bus event, and ProfileClickListener handles the response.
	 */
	public void onEventAsync(final InvitationSaveEvent event) {

		final Long invitationId = event.invitationId;
		final EHCalendarInvitation invitation = this.event.getInvitationById(invitationId);
		if (invitation != null) {
			final HuntingApiClient apiClient = EasyhuntApp.apiClient;
			final Long eventId = invitation.getEventId();
			final Long id = invitation.getId();
			final EHCalendarInvitation.InvitationAnswer answer = invitation.getInvitationAnswer();
			String comment = event.comment;
			final ProfileClickListener callback = new ProfileClickListener(this, invitation, event);
			final CalendarInvitationRequest request = new CalendarInvitationRequest(eventId, id, answer, comment);
			RequestExecutor.execute(new DualTaskCallable(apiClient, request, 1),
					apiClient.buildCallbackRequest(callback, true), callback);
		}
	}

	@Override
	public final void onEnabledChanged(boolean status) {
		final Menu menu = optionsMenu;
		if (menu != null) {
			onPrepareOptionsMenu(menu);
		}
		final InvitationAdapter adapter = invitationAdapter;
		if (adapter != null) {
			final Integer payload = 1;
			final int itemCount = adapter.getItemCount();
			adapter.notifyItemRangeChanged(0, itemCount, payload);
		}
	}

	/** The invitation at this position was answered or commented: its row is redrawn. */
	public void onEventMainThread(InvitationPositionEvent event) {
		invitationAdapter.notifyItemChanged(event.position);
	}

	/**
	 * Only the message's invitationId is read, and it is handed to the adapter's updateInvitation.
	 */
	public void onEventMainThread(EventDeletedEvent event) {
		final EventDeletedEvent eventMessage = event;

		invitationAdapter.updateInvitation(eventMessage.invitationId);
	}
}
