/*
 * Connects the fragment's view fields and listeners to the inflated layout, and takes them down
 * again in unbind. The constructor looks up each required view by id, casts it and stores it in
 * the target's field. It adds text watchers to the name and device-id fields and click listeners
 * to the delete button and the root layout, and keeps references to those views and listener
 * objects. unbind nulls the target's fields and removes those same listeners through the kept
 * references; it sets target to null, so a second call throws.
 */
package com.application.hunting.ui.map.menu_forms;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.application.hunting.R;
import com.application.hunting.ui.TextWithMarkView;

import app.menu.ETrackerNameWatcher;
import app.menu.EditETrackerDeviceIdWatcher;
import app.menu.EditETrackerDeleteClickListener;
import app.menu.EditETrackerButtonClickListener;

public class EditETrackerFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings are already cleared.
     */
    public EditETrackerFragment target;

    /**
     * Each view that gets a listener is kept alongside its listener, so unbind can remove exactly
     * the object that was added.
     */
    public View nameEditTextView;
    public ETrackerNameWatcher nameTextWatcher;
    public View deviceIdEditTextView;
    public EditETrackerDeviceIdWatcher deviceIdTextWatcher;
    public View deleteButtonView;
    public View rootLayoutView;

    public EditETrackerFragment_ViewBinding(final EditETrackerFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is not in the layout, and the description string names
        // the field and method in that error.
        target.scrollView = (NestedScrollView) Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.etracker_name_edit_text, "field 'eTrackerNameEditText' and method 'onETrackerNameChanged'");
        target.eTrackerNameEditText = (EditText) Utils.castView(view, R.id.etracker_name_edit_text, "field 'eTrackerNameEditText'", EditText.class);
        nameEditTextView = view;
        // The description above names onETrackerNameChanged as the method bound to this view; the
        // watcher is created with the target.
        nameTextWatcher = new ETrackerNameWatcher(target);
        ((TextView) view).addTextChangedListener(nameTextWatcher);
        view = Utils.findRequiredView(source, R.id.etracker_name_error_text_view, "field 'eTrackerNameErrorTextView'");
        target.eTrackerNameErrorTextView = (TextView) Utils.castView(view, R.id.etracker_name_error_text_view, "field 'eTrackerNameErrorTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.device_id_edit_text, "field 'deviceIdEditText' and method 'onDeviceIdChanged'");
        target.deviceIdEditText = (EditText) Utils.castView(view, R.id.device_id_edit_text, "field 'deviceIdEditText'", EditText.class);
        deviceIdEditTextView = view;
        // The description names onDeviceIdChanged as the method bound to this view; the watcher is
        // created with the target.
        deviceIdTextWatcher = new EditETrackerDeviceIdWatcher(target);
        ((TextView) view).addTextChangedListener(deviceIdTextWatcher);
        view = Utils.findRequiredView(source, R.id.device_id_error_text_view, "field 'deviceIdErrorTextView'");
        target.deviceIdErrorTextView = (TextView) Utils.castView(view, R.id.device_id_error_text_view, "field 'deviceIdErrorTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.device_number_edit_text, "field 'deviceNumberEditText'");
        target.deviceNumberEditText = (EditText) Utils.castView(view, R.id.device_number_edit_text, "field 'deviceNumberEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.etracker_teams_recycler_view, "field 'eTrackerTeamsRecyclerView'");
        target.eTrackerTeamsRecyclerView = (RecyclerView) Utils.castView(view, R.id.etracker_teams_recycler_view, "field 'eTrackerTeamsRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.track_color_label, "field 'trackColorLabel'");
        target.trackColorLabel = (TextWithMarkView) Utils.castView(view, R.id.track_color_label, "field 'trackColorLabel'", TextWithMarkView.class);
        view = Utils.findRequiredView(source, R.id.track_color_spinner, "field 'trackColorSpinner'");
        target.trackColorSpinner = (Spinner) Utils.castView(view, R.id.track_color_spinner, "field 'trackColorSpinner'", Spinner.class);
        view = Utils.findRequiredView(source, R.id.track_color_spinner_click_area, "field 'trackColorSpinnerClickArea'");
        // This field is typed as View, so no cast is needed.
        target.trackColorSpinnerClickArea = view;
        view = Utils.findRequiredView(source, R.id.inactive_text_view, "field 'inactiveTextView'");
        target.inactiveTextView = (TextView) Utils.castView(view, R.id.inactive_text_view, "field 'inactiveTextView'", TextView.class);
        // The delete button gets both a field and a click listener, so it takes both steps.
        view = Utils.findRequiredView(source, R.id.delete_button, "field 'deleteButton' and method 'onDeleteButtonClick'");
        target.deleteButton = (Button) Utils.castView(view, R.id.delete_button, "field 'deleteButton'", Button.class);
        deleteButtonView = view;
        view.setOnClickListener(new EditETrackerDeleteClickListener(target));
        // The root layout has no field on the target; it is looked up only so a click listener can
        // be attached.
        view = Utils.findRequiredView(source, R.id.fragment_edit_etracker_root_layout, "method 'onButtonClick'");
        rootLayoutView = view;
        view.setOnClickListener(new EditETrackerButtonClickListener(target));
    }

    @Override
    public void unbind() {
        EditETrackerFragment target = this.target;
        if (target == null) {
            // Guards against a second unbind after target has been cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first; the remaining steps work through the local copy.
        this.target = null;

        target.scrollView = null;
        target.eTrackerNameEditText = null;
        target.eTrackerNameErrorTextView = null;
        target.deviceIdEditText = null;
        target.deviceIdErrorTextView = null;
        target.deviceNumberEditText = null;
        target.eTrackerTeamsRecyclerView = null;
        target.trackColorLabel = null;
        target.trackColorSpinner = null;
        target.trackColorSpinnerClickArea = null;
        target.inactiveTextView = null;
        target.deleteButton = null;
        ((TextView) nameEditTextView).removeTextChangedListener(nameTextWatcher);
        nameTextWatcher = null;
        nameEditTextView = null;
        ((TextView) deviceIdEditTextView).removeTextChangedListener(deviceIdTextWatcher);
        deviceIdTextWatcher = null;
        deviceIdEditTextView = null;
        deleteButtonView.setOnClickListener(null);
        deleteButtonView = null;
        rootLayoutView.setOnClickListener(null);
        rootLayoutView = null;
    }
}
