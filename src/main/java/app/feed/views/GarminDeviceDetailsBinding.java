/*
 * Holds typed references to the views of the device details layout. inflate builds the layout and
 * passes its root to bind, which finds each required view by id and stops at the first one
 * missing. That case throws a NullPointerException naming the id; otherwise bind returns a binding
 * whose root is the layout's top LinearLayout. Several ids are checked for presence but not kept,
 * so removing any of those views from the layout also makes binding fail.
 */
package app.feed.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;
import com.application.hunting.common.ui.views.TextInputLayoutWithImmutableBackground;
import com.application.hunting.ui.TextWithMarkView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of fragment_garmin_device_details.
 */
public final class GarminDeviceDetailsBinding {
    /**
     * The view given to bind, cast to LinearLayout; getRoot returns it.
     */
    public final LinearLayout rootView;
    public final Button deleteButton;
    public final TextInputEditText deviceNumberEditText;
    public final TextInputLayoutWithImmutableBackground deviceNumberTextInputLayout;
    /**
     * A ConstraintLayout Group, which sets visibility on all the views it references at once.
     */
    public final Group deviceTypeGroup;
    public final Spinner deviceTypeSpinner;
    public final RecyclerView collarsRecyclerView;
    public final TextInputEditText handheldNameEditText;
    public final TextInputLayoutWithImmutableBackground handheldNameTextInputLayout;
    public final CheckBox keepConnectionOpenCheckBox;
    public final TextView modelTextView;
    public final TextWithMarkView modelTitle;
    public final TextView noCollarsFoundTextView;

    /**
     * Takes the views in the same order bind looks them up, and stores them without any checks of
     * its own.
     */
    public GarminDeviceDetailsBinding(
            LinearLayout rootView,
            Button deleteButton,
            TextInputEditText deviceNumberEditText,
            TextInputLayoutWithImmutableBackground deviceNumberTextInputLayout,
            Group deviceTypeGroup,
            Spinner deviceTypeSpinner,
            RecyclerView collarsRecyclerView,
            TextInputEditText handheldNameEditText,
            TextInputLayoutWithImmutableBackground handheldNameTextInputLayout,
            CheckBox keepConnectionOpenCheckBox,
            TextView modelTextView,
            TextWithMarkView modelTitle,
            TextView noCollarsFoundTextView) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.deviceNumberEditText = deviceNumberEditText;
        this.deviceNumberTextInputLayout = deviceNumberTextInputLayout;
        this.deviceTypeGroup = deviceTypeGroup;
        this.deviceTypeSpinner = deviceTypeSpinner;
        this.collarsRecyclerView = collarsRecyclerView;
        this.handheldNameEditText = handheldNameEditText;
        this.handheldNameTextInputLayout = handheldNameTextInputLayout;
        this.keepConnectionOpenCheckBox = keepConnectionOpenCheckBox;
        this.modelTextView = modelTextView;
        this.modelTitle = modelTitle;
        this.noCollarsFoundTextView = noCollarsFoundTextView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and the root's XML layout parameters are not
     * resolved against any parent.
     */
    public static GarminDeviceDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GarminDeviceDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the returned view is the layout root rather than
        // the parent, which bind needs; the parent still supplies the layout parameters.
        View root = inflater.inflate(R.layout.fragment_garmin_device_details, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so when a view is missing the root has already been added to
        // the parent before the exception.
        return bind(root);
    }

    /**
     * Looks the views up in a fixed order; the first one missing is named in the exception.
     */
    public static GarminDeviceDetailsBinding bind(View rootView) {
        // id holds the id currently being looked up, so after a break it names the view that was
        // missing.
        int id;
        // The labelled block gives every failed lookup one shared exit to the error code below;
        // finishing the block returns the binding instead.
        missingId: {
            id = R.id.delete_button;
            // findViewById searches rootView and its descendants. The order of these checks
            // decides which id is reported when several are missing.
            Button deleteButton = rootView.findViewById(id);
            if (deleteButton == null) {
                break missingId;
            }

            // For example, if delete_button is found but device_number_edit_text is not, the block
            // breaks with id set to device_number_edit_text and the message names that resource.
            id = R.id.device_number_edit_text;
            TextInputEditText deviceNumberEditText = rootView.findViewById(id);
            if (deviceNumberEditText == null) {
                break missingId;
            }

            id = R.id.device_number_text_input_layout;
            // findViewById returns a generic type, so a view of another class under this id throws
            // ClassCastException at this assignment.
            TextInputLayoutWithImmutableBackground deviceNumberTextInputLayout = rootView.findViewById(id);
            if (deviceNumberTextInputLayout == null) {
                break missingId;
            }

            // device_number_title gets no field, yet binding still fails if it is absent; the same
            // holds for the other ids checked this way.
            id = R.id.device_number_title;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.device_type_group;
            Group deviceTypeGroup = rootView.findViewById(id);
            if (deviceTypeGroup == null) {
                break missingId;
            }

            id = R.id.device_type_spinner;
            Spinner deviceTypeSpinner = rootView.findViewById(id);
            if (deviceTypeSpinner == null) {
                break missingId;
            }

            id = R.id.device_type_title;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.garmin_collars_recycler_view;
            RecyclerView collarsRecyclerView = rootView.findViewById(id);
            if (collarsRecyclerView == null) {
                break missingId;
            }

            id = R.id.handheld_connection_container;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.handheld_connection_warning;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.handheld_info;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.handheld_name_edit_text;
            TextInputEditText handheldNameEditText = rootView.findViewById(id);
            if (handheldNameEditText == null) {
                break missingId;
            }

            id = R.id.handheld_name_text_input_layout;
            TextInputLayoutWithImmutableBackground handheldNameTextInputLayout = rootView.findViewById(id);
            if (handheldNameTextInputLayout == null) {
                break missingId;
            }

            id = R.id.handheld_name_title;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.keep_connection_open_check_box;
            CheckBox keepConnectionOpenCheckBox = rootView.findViewById(id);
            if (keepConnectionOpenCheckBox == null) {
                break missingId;
            }

            id = R.id.model_text_view;
            TextView modelTextView = rootView.findViewById(id);
            if (modelTextView == null) {
                break missingId;
            }

            id = R.id.model_title;
            TextWithMarkView modelTitle = rootView.findViewById(id);
            if (modelTitle == null) {
                break missingId;
            }

            id = R.id.no_collars_found_text_view;
            TextView noCollarsFoundTextView = rootView.findViewById(id);
            if (noCollarsFoundTextView == null) {
                break missingId;
            }

            // scroll_view is checked last, so it is reported only when every earlier view was
            // found.
            id = R.id.scroll_view;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            // The root's type is checked only by this cast: a root that is not a LinearLayout
            // throws ClassCastException here, after every id was found.
            return new GarminDeviceDetailsBinding(
                    (LinearLayout) rootView,
                    deleteButton,
                    deviceNumberEditText,
                    deviceNumberTextInputLayout,
                    deviceTypeGroup,
                    deviceTypeSpinner,
                    collarsRecyclerView,
                    handheldNameEditText,
                    handheldNameTextInputLayout,
                    keepConnectionOpenCheckBox,
                    modelTextView,
                    modelTitle,
                    noCollarsFoundTextView);
        }
        // getResourceName returns the full package:type/entry form, so the message shows a name
        // ending in id/ and the view's entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only when some lookup returned null; the NullPointerException carries the name
        // of that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
