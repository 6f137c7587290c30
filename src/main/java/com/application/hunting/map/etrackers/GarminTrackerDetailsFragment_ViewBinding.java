/*
 * Extends the edit-tracker binding. The parent constructor binds the shared form first, and then
 * this class adds the Garmin labels to the fragment. unbind runs in reverse: it clears the Garmin
 * fields first and then calls the parent's unbind.
 */
package com.application.hunting.map.etrackers;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.application.hunting.R;
import com.application.hunting.ui.TextWithMarkView;
import com.application.hunting.ui.map.menu_forms.EditETrackerFragment_ViewBinding;

/**
 * Binds the Garmin-only labels of fragment_edit_etracker; the rest is bound by the parent binding.
 */
public class GarminTrackerDetailsFragment_ViewBinding extends EditETrackerFragment_ViewBinding {
    /**
     * Kept apart from any field the parent holds, so this level can check and clear its own
     * reference.
     */
    public GarminTrackerDetailsFragment target;

    public GarminTrackerDetailsFragment_ViewBinding(final GarminTrackerDetailsFragment target, View source) {
        // Must come first in the constructor; the parent's lookups run on the same source view.
        super(target, source);

        this.target = target;

        target.deviceIdLabel = Utils.findRequiredViewAsType(source, R.id.device_id_label, "field 'deviceIdLabel'", TextView.class);
        target.deviceIdDescription = Utils.findRequiredViewAsType(source, R.id.device_id_description, "field 'deviceIdDescription'", TextView.class);
        // The layout must hold a TextWithMarkView under this id, or the typed lookup throws.
        target.eTrackerNameLabel = Utils.findRequiredViewAsType(source, R.id.etracker_name_label, "field 'eTrackerNameLabel'", TextWithMarkView.class);
        target.deviceNumberLabel = Utils.findRequiredViewAsType(source, R.id.device_number_label, "field 'deviceNumberLabel'", TextView.class);
        target.deviceNumberDescription = Utils.findRequiredViewAsType(source, R.id.device_number_description, "field 'deviceNumberDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        GarminTrackerDetailsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind throw here, before the parent is reached.
        this.target = null;

        target.deviceIdLabel = null;
        target.deviceIdDescription = null;
        target.eTrackerNameLabel = null;
        target.deviceNumberLabel = null;
        target.deviceNumberDescription = null;

        // Called last, so the Garmin fields are already cleared when the parent clears its own.
        super.unbind();
    }
}
