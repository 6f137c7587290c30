/*
 * Butter Knife binding for CalendarEventFragment. The constructor assigns nine fields: the date,
 * RSVP, reminder and information value views with their labels, plus the invitations list; unbind
 * sets all of them back to null. One binding object serves one view, and a second unbind throws.
 */
package com.application.hunting.team.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.application.hunting.R;

/**
 * Binds the views of fragment_calendar_event (ids as its layout gives them).
 */
public class CalendarEventFragment_ViewBinding implements Unbinder {
    public CalendarEventFragment target;

    /**
     * Every lookup is required: an absent id or a view of another type throws with the quoted
     * field description, so renaming an id in the layout must be matched here.
     */
    public CalendarEventFragment_ViewBinding(final CalendarEventFragment target, View source) {
        this.target = target;

        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.calendar_event_date_text_view, "field 'dateTextView'", TextView.class);
        target.dateLabelTextView = Utils.findRequiredViewAsType(source, R.id.calendar_event_date_label_text_view, "field 'dateLabelTextView'", TextView.class);
        target.rsvpLabelTextView = Utils.findRequiredViewAsType(source, R.id.calendar_event_rsvp_label_text_view, "field 'rsvpLabelTextView'", TextView.class);
        target.rsvpTextView = Utils.findRequiredViewAsType(source, R.id.calendar_event_rsvp_text_view, "field 'rsvpTextView'", TextView.class);
        target.rem2LabelTextView = Utils.findRequiredViewAsType(source, R.id.calendar_event_rem2_label_text_view, "field 'rem2LabelTextView'", TextView.class);
        target.rem2TextView = Utils.findRequiredViewAsType(source, R.id.calendar_event_rem2_text_view, "field 'rem2TextView'", TextView.class);
        target.infoLabelTextView = Utils.findRequiredViewAsType(source, R.id.calendar_event_info_label_text_view, "field 'infoLabelTextView'", TextView.class);
        target.informationTextView = Utils.findRequiredViewAsType(source, R.id.calendar_event_info_text_view, "field 'informationTextView'", TextView.class);
        target.invitationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.calendar_invitations_recycler_view, "field 'invitationsRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CalendarEventFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields. After that the fragment keeps no reference to the
        // views, and this object keeps none to the fragment.
        this.target = null;

        target.dateTextView = null;
        target.dateLabelTextView = null;
        target.rsvpLabelTextView = null;
        target.rsvpTextView = null;
        target.rem2LabelTextView = null;
        target.rem2TextView = null;
        target.infoLabelTextView = null;
        target.informationTextView = null;
        target.invitationsRecyclerView = null;
    }
}
