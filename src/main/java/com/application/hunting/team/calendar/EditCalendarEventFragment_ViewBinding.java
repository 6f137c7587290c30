/*
 * Binds the EditCalendarEventFragment's views. The constructor looks up each required view in
 * source, casts it, assigns it to the fragment field and attaches listener objects built with the
 * fragment; the description strings name onClick and onFocusChanged as the handlers. Views that
 * carry listeners are also kept in this class's fields, so unbind can detach the listeners after
 * clearing the fragment's fields. unbind may run only once.
 */
package com.application.hunting.team.calendar;

import app.calendar.CalendarEventFocusListener;
import app.calendar.CalendarOrTeamClickListener;
import app.calendar.CalendarTracesClickListener;
import app.calendar.CalendarTracesPressListener;
import app.calendar.CalendarTracesSelectListener;
import app.calendar.CalendarTracesTapListener;
import app.calendar.EditCalendarEventFocusListener;
import app.calendar.EditEventFocusAdapter;
import app.calendar.EditEventFocusHandler;
import app.calendar.EditEventFocusListener;
import app.calendar.EditEventFocusWatcher;
import app.calendar.SwitchClickDispatcher;
import app.calendar.SwitchClickHandler;
import app.calendar.SwitchClickListener;
import app.calendar.SwitchClickRouter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.application.hunting.R;

import butterknife.internal.Utils;

public class EditCalendarEventFragment_ViewBinding implements Unbinder {

	/**
	 * Becomes null in unbind and serves as the guard against unbinding twice.
	 */
	public EditCalendarEventFragment target;
	/**
	 * These view references exist only so unbind can remove the listeners attached to them.
	 */
	public View eventTitleView;
	public View startDateView;
	public View endDateView;
	public View rsvpDateView;
	public View rem2DateView;
	public View informationView;
	public View smsAllView;
	public View emailAllView;
	public View notSendAllView;
	public View clearEndDateView;
	public View clearRem2DateView;

	/**
	 * findRequiredView fails when the id is missing from source, and castView fails when the view
	 * has the wrong type. The description strings supply the field or method names used in those
	 * error messages.
	 */
	public EditCalendarEventFragment_ViewBinding(final EditCalendarEventFragment target, View source) {
		this.target = target;

		View view = Utils.findRequiredView(source, R.id.event_title_edit_text, "field 'eventTitleEditText' and method 'onFocusChanged'");
		target.eventTitleEditText = Utils.castView(view, R.id.event_title_edit_text, "field 'eventTitleEditText'", EditText.class);
		eventTitleView = view;
		view.setOnFocusChangeListener(new CalendarEventFocusListener(target));
		view = Utils.findRequiredView(source, R.id.start_date_edit_text, "field 'startDateEditText', method 'onClick', and method 'onFocusChanged'");
		target.startDateEditText = Utils.castView(view, R.id.start_date_edit_text, "field 'startDateEditText'", EditText.class);
		startDateView = view;
		// The four date fields each receive both a click listener and a focus listener.
		view.setOnClickListener(new SwitchClickListener(target, 0));
		view.setOnFocusChangeListener(new EditEventFocusListener(target));
		view = Utils.findRequiredView(source, R.id.end_date_edit_text, "field 'endDateEditText', method 'onClick', and method 'onFocusChanged'");
		target.endDateEditText = Utils.castView(view, R.id.end_date_edit_text, "field 'endDateEditText'", EditText.class);
		endDateView = view;
		view.setOnClickListener(new SwitchClickDispatcher(target, 0));
		view.setOnFocusChangeListener(new EditEventFocusHandler(target));
		view = Utils.findRequiredView(source, R.id.rsvp_date_edit_text, "field 'rsvpDateEditText', method 'onClick', and method 'onFocusChanged'");
		target.rsvpDateEditText = Utils.castView(view, R.id.rsvp_date_edit_text, "field 'rsvpDateEditText'", EditText.class);
		rsvpDateView = view;
		view.setOnClickListener(new SwitchClickRouter(target, 0));
		view.setOnFocusChangeListener(new EditEventFocusAdapter(target));
		view = Utils.findRequiredView(source, R.id.rem2_date_edit_text, "field 'rem2DateEditText', method 'onClick', and method 'onFocusChanged'");
		target.rem2DateEditText = Utils.castView(view, R.id.rem2_date_edit_text, "field 'rem2DateEditText'", EditText.class);
		rem2DateView = view;
		view.setOnClickListener(new SwitchClickHandler(target, 0));
		view.setOnFocusChangeListener(new EditEventFocusWatcher(target));
		view = Utils.findRequiredView(source, R.id.information_edit_text, "field 'informationEditText' and method 'onFocusChanged'");
		target.informationEditText = Utils.castView(view, R.id.information_edit_text, "field 'informationEditText'", EditText.class);
		informationView = view;
		view.setOnFocusChangeListener(new EditCalendarEventFocusListener(target));
		// Plain text views have no listener, so they are assigned to the fragment directly and no
		// reference is kept here.
		target.smsMessageTextView = Utils.castView(Utils.findRequiredView(source, R.id.sms_message_text_view, "field 'smsMessageTextView'"), R.id.sms_message_text_view, "field 'smsMessageTextView'", TextView.class);
		target.errorEventTitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.error_event_title_text_view, "field 'errorEventTitleTextView'"), R.id.error_event_title_text_view, "field 'errorEventTitleTextView'", TextView.class);
		target.errorStartDateTextView = Utils.castView(Utils.findRequiredView(source, R.id.error_start_date_text_view, "field 'errorStartDateTextView'"), R.id.error_start_date_text_view, "field 'errorStartDateTextView'", TextView.class);
		view = Utils.findRequiredView(source, R.id.sms_all_image_button, "field 'smsAllImageButton' and method 'onClick'");
		target.smsAllImageButton = Utils.castView(view, R.id.sms_all_image_button, "field 'smsAllImageButton'", ImageButton.class);
		smsAllView = view;
		view.setOnClickListener(new CalendarOrTeamClickListener(target, 0));
		view = Utils.findRequiredView(source, R.id.email_all_image_button, "field 'emailAllImageButton' and method 'onClick'");
		target.emailAllImageButton = Utils.castView(view, R.id.email_all_image_button, "field 'emailAllImageButton'", ImageButton.class);
		emailAllView = view;
		view.setOnClickListener(new CalendarTracesClickListener(target, 0));
		view = Utils.findRequiredView(source, R.id.not_send_all_image_button, "field 'notSendAllImageButton' and method 'onClick'");
		target.notSendAllImageButton = Utils.castView(view, R.id.not_send_all_image_button, "field 'notSendAllImageButton'", ImageButton.class);
		notSendAllView = view;
		view.setOnClickListener(new CalendarTracesTapListener(target, 0));
		// The headers are used as plain Views, so no cast is needed.
		target.membersHeader = Utils.findRequiredView(source, R.id.members_header, "field 'membersHeader'");
		target.membersRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.members_recycler_view, "field 'membersRecyclerView'"), R.id.members_recycler_view, "field 'membersRecyclerView'", RecyclerView.class);
		target.guestsHeader = Utils.findRequiredView(source, R.id.guests_header, "field 'guestsHeader'");
		target.guestsRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.guests_recycler_view, "field 'guestsRecyclerView'"), R.id.guests_recycler_view, "field 'guestsRecyclerView'", RecyclerView.class);
		// The clear buttons have no fragment field; only their click listeners are attached and
		// tracked.
		view = Utils.findRequiredView(source, R.id.clear_end_date_button, "method 'onClick'");
		clearEndDateView = view;
		view.setOnClickListener(new CalendarTracesPressListener(target, 0));
		view = Utils.findRequiredView(source, R.id.clear_rem2_date_button, "method 'onClick'");
		clearRem2DateView = view;
		view.setOnClickListener(new CalendarTracesSelectListener(target, 0));
	}

	@Override
	public void unbind() {
		EditCalendarEventFragment target = this.target;
		// A second call throws IllegalStateException because target was already cleared by the
		// first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// The fragment's view fields are cleared first; the listeners, which were built with the
		// fragment, are then removed from each tracked view.
		target.eventTitleEditText = null;
		target.startDateEditText = null;
		target.endDateEditText = null;
		target.rsvpDateEditText = null;
		target.rem2DateEditText = null;
		target.informationEditText = null;
		target.smsMessageTextView = null;
		target.errorEventTitleTextView = null;
		target.errorStartDateTextView = null;
		target.smsAllImageButton = null;
		target.emailAllImageButton = null;
		target.notSendAllImageButton = null;
		target.membersHeader = null;
		target.membersRecyclerView = null;
		target.guestsHeader = null;
		target.guestsRecyclerView = null;

		eventTitleView.setOnFocusChangeListener(null);
		eventTitleView = null;
		startDateView.setOnClickListener(null);
		startDateView.setOnFocusChangeListener(null);
		startDateView = null;
		endDateView.setOnClickListener(null);
		endDateView.setOnFocusChangeListener(null);
		endDateView = null;
		rsvpDateView.setOnClickListener(null);
		rsvpDateView.setOnFocusChangeListener(null);
		rsvpDateView = null;
		rem2DateView.setOnClickListener(null);
		rem2DateView.setOnFocusChangeListener(null);
		rem2DateView = null;
		informationView.setOnFocusChangeListener(null);
		informationView = null;
		smsAllView.setOnClickListener(null);
		smsAllView = null;
		emailAllView.setOnClickListener(null);
		emailAllView = null;
		notSendAllView.setOnClickListener(null);
		notSendAllView = null;
		clearEndDateView.setOnClickListener(null);
		clearEndDateView = null;
		clearRem2DateView.setOnClickListener(null);
		clearRem2DateView = null;
	}
}
