/*
 * Binds CalendarFragment's views: the constructor looks up each required view in source, casts it
 * to its field type, assigns it to the target and attaches click listeners to the today and create
 * buttons. unbind clears those fields and listeners, and it may run only once per binding; a
 * second call throws IllegalStateException.
 */
package com.application.hunting.team.calendar;

import app.calendar.CalendarClickListener;
import app.calendar.CalendarClickHandler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.application.hunting.R;

import butterknife.internal.Utils;

public class CalendarFragment_ViewBinding implements Unbinder {
	public CalendarFragment target;

	/**
	 * Kept so that unbind can remove the click listeners after the target's fields are cleared.
	 */
	public View todayButtonView;
	public View createEventButtonView;

	public CalendarFragment_ViewBinding(final CalendarFragment target, View source) {
		this.target = target;

		View view;
		// Utils.findRequiredView and its variants throw when an id is missing from the layout, so
		// a layout without any of these views fails at bind time.
		target.calendarOptionsContainer = Utils.findRequiredViewAsType(source, R.id.calendarOptionsContainer, "field 'calendarOptionsContainer'", ViewGroup.class);
		view = Utils.findRequiredView(source, R.id.todayButton, "field 'todayButton' and method 'onClick'");
		target.todayButton = Utils.castView(view, R.id.todayButton, "field 'todayButton'", Button.class);
		todayButtonView = view;
		view.setOnClickListener(new CalendarClickListener(target));
		view = Utils.findRequiredView(source, R.id.createEventButton, "field 'createEventButton' and method 'onClick'");
		target.createEventButton = Utils.castView(view, R.id.createEventButton, "field 'createEventButton'", Button.class);
		createEventButtonView = view;
		view.setOnClickListener(new CalendarClickHandler(target));
		target.txtSelectedDate = Utils.castView(Utils.findRequiredView(source, R.id.txtSelectedDate, "field 'txtSelectedDate'"), R.id.txtSelectedDate, "field 'txtSelectedDate'", TextView.class);
		target.eventsRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.calendarEventsRecyclerView, "field 'eventsRecyclerView'"), R.id.calendarEventsRecyclerView, "field 'eventsRecyclerView'", RecyclerView.class);
		target.noNetworkConnectionWarning = Utils.findRequiredView(source, R.id.no_network_connection_warning, "field 'noNetworkConnectionWarning'");
	}

	@Override
	public final void unbind() {
		final CalendarFragment target = this.target;
		// A null target means the bindings were already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.calendarOptionsContainer = null;
		target.todayButton = null;
		target.createEventButton = null;
		target.txtSelectedDate = null;
		target.eventsRecyclerView = null;
		target.noNetworkConnectionWarning = null;

		// The listeners are removed from the stored views, which may outlive the fragment's
		// references to them.
		todayButtonView.setOnClickListener(null);
		todayButtonView = null;
		createEventButtonView.setOnClickListener(null);
		createEventButtonView = null;
	}
}
