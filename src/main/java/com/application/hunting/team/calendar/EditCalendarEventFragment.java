/*
 * Create-or-edit form for one calendar event, driven by an EditCalendarEventPresenter that the
 * fragment builds in onCreate from the optional event-id and selected-date arguments.
 * onViewCreated binds the views, restores the presenter's pending event and invitee lists from a
 * Gson JSON string when the fragment is recreated, and then calls presenter.onPresenterAttach.
 * Date fields open a DateTimePickerDialog that targets this fragment. The picked value returns
 * through onActivityResult, is written back as UTC-formatted text and, for start and RSVP,
 * triggers presenter.saveCurrentEvent. populateForm and collectFormState convert between the
 * widgets and CalendarEventData, and the save menu item calls presenter.validateAndSave(false).
 */
package com.application.hunting.team.calendar;

import app.calendar.CalendarEventData;
import app.calendar.CalendarUiContract;
import app.calendar.EditCalendarEventPresenter;
import app.calendar.EventBundle;
import com.application.hunting.common.adapters.recycler_view.ItemsAdapter;
import app.hunting.map.BaseMapFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.Unbinder;

import com.application.hunting.R;
import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.dao.EHCalendarInvitation;
import com.application.hunting.dialogs.DateTimePickerDialog;
import com.application.hunting.team.calendar.adapters.EventParticipantItem;
import com.application.hunting.team.calendar.adapters.EventParticipantItemViewHolder;
import com.application.hunting.team.calendar.enums.DateInputField;
import com.application.hunting.team.calendar.helpers.SelectAllButtonsManager;
import com.application.hunting.utils.DateUtils2;
import com.application.hunting.utils.ViewUtils;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class EditCalendarEventFragment extends BaseMapFragment implements CalendarUiContract {

	/**
	 * Key under which finishWithResult returns the event id; the canonical class name is used as a
	 * prefix.
	 */
	public static final String EXTRA_CALENDAR_EVENT_ID = EditCalendarEventFragment.class.getCanonicalName() + ".EXTRA_CALENDAR_EVENT_ID";

	@BindView(R.id.members_header) public View membersHeader;
	@BindView(R.id.members_recycler_view) public RecyclerView membersRecyclerView;
	@BindView(R.id.guests_header) public View guestsHeader;
	@BindView(R.id.guests_recycler_view) public RecyclerView guestsRecyclerView;
	@BindView(R.id.event_title_edit_text) public EditText eventTitleEditText;
	@BindView(R.id.start_date_edit_text) public EditText startDateEditText;
	@BindView(R.id.end_date_edit_text) public EditText endDateEditText;
	@BindView(R.id.rsvp_date_edit_text) public EditText rsvpDateEditText;
	@BindView(R.id.rem2_date_edit_text) public EditText rem2DateEditText;
	@BindView(R.id.information_edit_text) public EditText informationEditText;
	@BindView(R.id.sms_message_text_view) public TextView smsMessageTextView;
	@BindView(R.id.error_event_title_text_view) public TextView errorEventTitleTextView;
	@BindView(R.id.error_start_date_text_view) public TextView errorStartDateTextView;

	@BindView(R.id.sms_all_image_button) public ImageButton smsAllImageButton;
	@BindView(R.id.email_all_image_button) public ImageButton emailAllImageButton;
	@BindView(R.id.not_send_all_image_button) public ImageButton notSendAllImageButton;

	/**
	 * Set in onViewCreated and released in onDestroyView.
	 */
	public Unbinder mUnbinder;
	public EditCalendarEventPresenter presenter;
	public Menu mOptionsMenu;

	/**
	 * Tracks the checked state of the three select-all buttons; that state is saved and restored
	 * with the instance state.
	 */
	public SelectAllButtonsManager mSelectAllButtonsManager;

	/**
	 * When true, onFocusChanged swallows one focus-gain event and clears the flag.
	 */
	public boolean ignoreNextFocus = false;
	/**
	 * Set when the view is recreated from saved state, so the first focus gain after restore does
	 * not reopen a date picker.
	 */
	public boolean restoringState = false;

	/**
	 * Reports RESULT_OK to the target fragment, adding the event id only when one exists, so a
	 * null event still produces an OK result with an empty Intent. Nothing is sent when there is
	 * no target fragment.
	 */
	public void finishWithResult(EHCalendarEvent event) {
		if (getTargetFragment() != null) {
			Intent data = new Intent();
			if (event != null && event.getId() != null)
				data.putExtra(EXTRA_CALENDAR_EVENT_ID, event.getId());

			getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
		}
	}

	/**
	 * Ignores views whose id has no DateInputField mapping and views that are not TextViews. The
	 * dialog tag ends with the field name, for example ":START", so each field gets its own
	 * dialog, and an existing one found under that tag is reused instead of a second one being
	 * created.
	 */
	public void showDatePickerFor(View v) {
		DateInputField field = DateInputField.fromInputFieldId(v.getId());
		if (v instanceof TextView && field != null) {
			FragmentManager fm = getFragmentManager();
			String fragmentTag = DateTimePickerDialog.EXTRA_DATE_TIME;
			String requestType = "com.application.hunting.dialogs.e:EditCalendarEvent:" + field.name();

			// DialogFragment.show commits a fragment transaction, which fails once the state is
			// saved, so the picker is simply not shown in that case.
			if (fm != null && !fm.isStateSaved()) {
				ViewUtils.clearFocusLater(getActivity());

				DateTimePickerDialog dateTimePickerDialog = (DateTimePickerDialog) fm.findFragmentByTag(requestType);
				if (dateTimePickerDialog == null) {
					// The picker's initial value is parsed as UTC from the field's current text.
					String initialDateTime = ((TextView) v).getText().toString();
					DateTime startTime = DateUtils2.parseUtcDateTime(initialDateTime);
					String title = navigationManager.getString(field.getTitleResId());
					// Strips one trailing ":" from the label text, so "Start:" becomes "Start"; a
					// null title is passed on unchanged.
					if (title != null) {
						final String semicolon = ":";
						if (title.endsWith(semicolon))
							title = title.substring(0, title.length() - semicolon.length());
					}

					dateTimePickerDialog = DateTimePickerDialog.newInstance(title, startTime,
							getString(R.string.ok_button), getString(R.string.cancel_button),
							null);
				}

				// The target is set again on a reused dialog too, so the result always reaches
				// onActivityResult with this field's request code.
				dateTimePickerDialog.setTargetFragment(this, field.getRequestCode());
				dateTimePickerDialog.show(fm, requestType);
			}
		}
	}

	/**
	 * Results other than RESULT_OK are ignored. Request code 7001 re-runs validateAndSave with
	 * true; every other code is mapped back to the DateInputField whose picker produced it.
	 */
	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 7001) {
				presenter.validateAndSave(true);
			} else {
				DateInputField field = DateInputField.fromRequestCode(requestCode);
				if (field != null) {
					DateTime selectedDateTime = (DateTime) data.getSerializableExtra(DateTimePickerDialog.EXTRA_DATE_TIME);
					// Formats in the localized pattern with the UTC zone, which matches the
					// parseUtcDateTime calls that read these fields back.
					String displayDateTime = DateUtils2.formatWith(selectedDateTime,
							DateUtils2.getLocalizedDateTimeFormat().withZone(DateTimeZone.UTC));
					// START and RSVP also push the form into the presenter right away; END and
					// REM2 only update the text.
					switch (field) {
					case START:
						startDateEditText.setText(displayDateTime);
						presenter.saveCurrentEvent();
						break;
					case END:
						endDateEditText.setText(displayDateTime);
						break;
					case RSVP:
						rsvpDateEditText.setText(displayDateTime);
						presenter.saveCurrentEvent();
						break;
					case REM2:
						rem2DateEditText.setText(displayDateTime);
						break;
					}
				}
			}
		}
	}

	/**
	 * The presenter is created fresh for every fragment instance, so after recreation its data
	 * comes back only through the PRESENTER_STATE restore in onViewCreated.
	 */
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setHasOptionsMenu(true);

		// containsKey is checked first because Bundle.getLong returns 0, not null, for a missing
		// key; a null id means a new event is being created.
		Long eventId = requireArguments().containsKey("EVENT_ID_ARG") ? requireArguments().getLong("EVENT_ID_ARG") : null;
		DateTime selectedDate = requireArguments().containsKey("SELECTED_DATE_ARG") ?
				(DateTime) requireArguments().getSerializable("SELECTED_DATE_ARG") : null;

		EditCalendarEventPresenter eventPresenter = new EditCalendarEventPresenter();
		eventPresenter.resultPending = false;
		eventPresenter.eventId = eventId;
		eventPresenter.startDate = selectedDate;
		eventPresenter.attachLifecycle();
		presenter = eventPresenter;
		// attachLifecycle is called before attach(this, getLifecycle()), after the id and start
		// date have been set.
		eventPresenter.attach(this, getLifecycle());
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout is inflated without being attached; views are bound later in onViewCreated.
		return inflater.inflate(R.layout.fragment_edit_calendar_event, container, false);
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		// After unbind every bound view field is null, and calling it a second time throws
		// IllegalStateException.
		mUnbinder.unbind();
	}

	@Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_save, menu);
		navigationManager.localizeMenu(menu);
		mOptionsMenu = menu;
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// The menu save passes false, while the 7001 result path passes true.
		if (id == R.id.action_save) {
			presenter.validateAndSave(false);
			return true;
		}

		return false;
	}

	@Override public void onPrepareOptionsMenu(Menu menu) {
		if (isMenuVisible()) {
			// Save is enabled only when the presenter reports a premium user, and only while the
			// menu is visible.
			menu.findItem(R.id.action_save).setEnabled(presenter.isPremiumUser());
		}
	}

	/**
	 * Packs the presenter's pending event and both lists into an EventBundle stored as a JSON
	 * String. memberItems holds inviteeList and guestItems holds pendingInviteeList; onViewCreated
	 * reverses exactly this mapping, so the two must change together.
	 */
	@Override public void onSaveInstanceState(Bundle outState) {
		Gson gson = new Gson();
		EventBundle presenterState = new EventBundle();
		presenterState.event = presenter.pendingEvent;
		presenterState.memberItems = presenter.inviteeList;
		presenterState.guestItems = presenter.pendingInviteeList;
		outState.putSerializable("PRESENTER_STATE", gson.toJson(presenterState));
		outState.putSerializable("SELECT_ALL_BUTTONS_MANAGER_STATE", mSelectAllButtonsManager.getInstanceState());
	}

	/**
	 * Order matters: views are bound before SelectAllButtonsManager receives the buttons, and the
	 * presenter state is restored before onPresenterAttach runs.
	 */
	@Override public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		mUnbinder = ButterKnife.bind(this, v);

		mSelectAllButtonsManager = new SelectAllButtonsManager(smsAllImageButton, emailAllImageButton, notSendAllImageButton);
		if (savedInstanceState != null) {
			restoringState = true;
			Serializable savedPresenterState = savedInstanceState.getSerializable("PRESENTER_STATE");
			// The instanceof check skips a missing or non-String entry, and a null result from
			// Gson leaves the presenter untouched.
			if (savedPresenterState instanceof String) {
				EventBundle presenterState = new Gson().fromJson((String) savedPresenterState, EventBundle.class);
				if (presenterState != null) {
					presenter.pendingEvent = presenterState.event;
					presenter.inviteeList = presenterState.memberItems;
					presenter.pendingInviteeList = presenterState.guestItems;
					// Marks the presenter as holding restored data rather than the fresh state set
					// in onCreate.
					presenter.resultPending = true;
				}
			}
			mSelectAllButtonsManager.setInstanceState(savedInstanceState.getSerializable("SELECT_ALL_BUTTONS_MANAGER_STATE"));
		}
		if (isMenuVisible()) {
			// The progress message reads "create" when there is no event id and "edit" otherwise.
			int messageResId = presenter.eventId == null ? R.string.create_event : R.string.text_edit_event;
			showProgress(true);
			showMessage(getString(messageResId));
		}

		presenter.onPresenterAttach();
	}

	@Override public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);

		if (savedInstanceState != null) {
			// This runs after the framework has restored the widget texts, so saveCurrentEvent
			// sees the restored field contents.
			presenter.saveCurrentEvent();
		}
	}

	/**
	 * Shared click handler for the date fields, the two clear buttons and the three select-all
	 * buttons. Start and RSVP have no clear button.
	 */
	@OnClick
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.start_date_edit_text:
		case R.id.end_date_edit_text:
		case R.id.rsvp_date_edit_text:
		case R.id.rem2_date_edit_text:
			showDatePickerFor(v);
			break;

		case R.id.clear_end_date_button:
			endDateEditText.setText(null);
			break;

		case R.id.clear_rem2_date_button:
			rem2DateEditText.setText(null);
			break;

		case R.id.sms_all_image_button:
		case R.id.email_all_image_button:
		case R.id.not_send_all_image_button:
			int buttonId = v.getId();
			EHCalendarInvitation.InvitationTypeSending typeSending = mSelectAllButtonsManager.getTypeSendingForButton(buttonId);
			// The new state is the inverse of the current one. An unchecked button becomes checked
			// and sets its sending type to true on every member item; a second tap sets it back to
			// false.
			boolean buttonChecked = !mSelectAllButtonsManager.getButtonChecked(buttonId);

			// Only the members list is updated; guest items keep their own settings.
			RecyclerView recyclerView = membersRecyclerView;
			// Relies on the ItemsAdapter installed by setupParticipantList.
			List<EventParticipantItem> participantItems = ((ItemsAdapter) recyclerView.getAdapter()).items;
			if (participantItems != null) {
				for (EventParticipantItem item : participantItems) {
					item.setSend(typeSending, buttonChecked);
				}

				recyclerView.getAdapter().notifyDataSetChanged();
			}

			mSelectAllButtonsManager.setButtonChecked(buttonId, buttonChecked);
			break;
		}
	}

	/**
	 * ignoreNextFocus is checked before restoringState, so each flag swallows at most one focus
	 * gain. The information field has no case below, so its focus changes do nothing here.
	 */
	@OnFocusChange
	public void onFocusChanged(View v, boolean hasFocus) {
		if (hasFocus && ignoreNextFocus) {
			ignoreNextFocus = false;
			return;
		}
		if (hasFocus && restoringState) {
			restoringState = false;
			return;
		}

		switch (v.getId()) {
		case R.id.event_title_edit_text:
			// The event is saved when the title field loses focus, not while the user is typing.
			if (!hasFocus)
				presenter.saveCurrentEvent();
			break;

		case R.id.start_date_edit_text:
		case R.id.end_date_edit_text:
		case R.id.rsvp_date_edit_text:
		case R.id.rem2_date_edit_text:
			// Gaining focus on a date field opens its picker, so reaching the field by focus
			// movement behaves like tapping it.
			if (hasFocus) {
				showDatePickerFor(v);
			}
			break;
		}
	}

	/**
	 * Fills the form from CalendarEventData. Dates are formatted from the event's local-millis
	 * getters, attachments fill the members list and reminders fill the guests list.
	 */
	public void populateForm(CalendarEventData cae) {
		EHCalendarEvent event = (EHCalendarEvent) cae.event;
		eventTitleEditText.setText(event.getTitle());
		startDateEditText.setText(DateUtils2.formatMillisLocalized(event.getStartAsLocal()));
		endDateEditText.setText(DateUtils2.formatMillisLocalized(event.getEndAsLocal()));
		rsvpDateEditText.setText(DateUtils2.formatMillisLocalized(event.getOsaDateAsLocal()));
		rem2DateEditText.setText(DateUtils2.formatMillisLocalized(event.getRem2DateAsLocal()));
		informationEditText.setText(event.getMisc());

		// TYPE_NULL suppresses the soft keyboard, so dates can be changed only through the picker
		// or the clear buttons.
		startDateEditText.setInputType(InputType.TYPE_NULL);
		endDateEditText.setInputType(InputType.TYPE_NULL);
		rsvpDateEditText.setInputType(InputType.TYPE_NULL);
		rem2DateEditText.setInputType(InputType.TYPE_NULL);

		String smsMessage = event.getSmsMessage();
		TextView smsTextView = smsMessageTextView;
		smsTextView.setText(smsMessage);

		// Members list
		setupParticipantList(membersHeader, membersRecyclerView, (List<EventParticipantItem>) cae.attachments);

		// Guests list
		setupParticipantList(guestsHeader, guestsRecyclerView, (List<EventParticipantItem>) cae.reminders);
	}

	/**
	 * A null or empty list hides both the header and the list. Each call installs a new adapter
	 * and layout manager, replacing any previous ones.
	 */
	public void setupParticipantList(View header, RecyclerView recyclerView, List<EventParticipantItem> participantItems) {
		boolean show = participantItems != null && participantItems.size() > 0;
		header.setVisibility(show ? View.VISIBLE : View.GONE);

		ItemsAdapter eventParticipantAdapter = new ItemsAdapter(participantItems,
				R.layout.item_icon_title_check_boxes, EventParticipantItemViewHolder.class);
		recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
		recyclerView.setAdapter(eventParticipantAdapter);
		recyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	/**
	 * Builds a new EHCalendarEvent from the current widget texts, with each date parsed as UTC.
	 */
	public CalendarEventData collectFormState() {
		String startDate = startDateEditText.getText().toString();
		String endDate = endDateEditText.getText().toString();
		String rsvpDate = rsvpDateEditText.getText().toString();
		String rem2Date = rem2DateEditText.getText().toString();

		EHCalendarEvent event = new EHCalendarEvent();
		event.setTitle(eventTitleEditText.getText().toString());
		event.setStart(DateUtils2.parseUtcDateTime(startDate));
		event.setEnd(DateUtils2.parseUtcDateTime(endDate));
		event.setOsaDate(DateUtils2.parseUtcDateTime(rsvpDate));
		event.setRem2Date(DateUtils2.parseUtcDateTime(rem2Date));
		event.setMisc(informationEditText.getText().toString());

		// The returned lists are the adapters' own item lists, so checkbox changes made in the
		// rows are included. Each list is null until an ItemsAdapter has been installed.
		List<EventParticipantItem> memberItems = null;
		if (membersRecyclerView.getAdapter() instanceof ItemsAdapter) {
			memberItems = ((ItemsAdapter) membersRecyclerView.getAdapter()).items;
		}
		List<EventParticipantItem> guestItems = null;
		if (guestsRecyclerView.getAdapter() instanceof ItemsAdapter) {
			guestItems = ((ItemsAdapter) guestsRecyclerView.getAdapter()).items;
		}

		return new CalendarEventData(event, memberItems, guestItems);
	}

	public static EditCalendarEventFragment newInstance(Long eventId, DateTime selectedDate) {
		EditCalendarEventFragment f = new EditCalendarEventFragment();

		// A null id or date removes the key, so onCreate reads the value back as null instead of a
		// stale value.
		if (eventId != null) {
			f.ensureArguments().putLong("EVENT_ID_ARG", eventId);
		} else {
			f.ensureArguments().remove("EVENT_ID_ARG");
		}

		if (selectedDate != null) {
			f.ensureArguments().putSerializable("SELECTED_DATE_ARG", selectedDate);
		} else {
			f.ensureArguments().remove("SELECTED_DATE_ARG");
		}

		return f;
	}
}
