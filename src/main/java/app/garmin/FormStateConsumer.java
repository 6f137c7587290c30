/*
 * Fills the device form once the presenter's zipped load of types and collars arrives on the main
 * thread. It ignores the emitted pair and reads the types from GarminDeviceType and the device
 * from the presenter. A null device means adding a new one: the number stays editable, the type
 * spinner may show and delete is hidden. An existing device locks the number, hides the type group
 * and shows delete. With no attached view it touches no widgets, and formLoaded is set only after
 * the form is filled.
 */
package app.garmin;

import android.text.InputFilter;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.application.hunting.R;
import com.application.hunting.map.etrackers.GarminDeviceType;
import com.application.hunting.network.model.etracks.ETracker;
import com.application.hunting.network.model.etracks.GarminDevice;
import com.application.hunting.ui.MenuFormHeaderFragment;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import adapters.SpinnerItemAdapter;

@SuppressWarnings({"deprecation", "SpellCheckingInspection"})
public final class FormStateConsumer implements io.reactivex.functions.Consumer {

    public final GarminDevicePresenter presenter;

    public FormStateConsumer(final GarminDevicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object t) {
        final GarminDevicePresenter presenter = this.presenter;

        // Progress is hidden before the view check, so this happens whether or not a view is
        // attached.
        presenter.hideViewProgress();

        if (presenter.hasView()) {
            final GarminDeviceDetailsFragment view = (GarminDeviceDetailsFragment) presenter.view;

            final List<GarminDeviceType> types = GarminDeviceType.getAvailableTypes();
            final GarminDevice device = presenter.device;
            // The list is stored on the fragment because the index lookup and the spinner labels
            // below read view.deviceTypes.
            view.deviceTypes = types;

            // This is the default selection for a new device; the device's own type replaces it
            // when editing.
            GarminDeviceType selectedType = GarminDevice.getDefaultGarminDeviceType();
            final MenuFormHeaderFragment headerFragment = (MenuFormHeaderFragment)
                    view.getChildFragmentManager().findFragmentById(R.id.form_header_fragment);

            if (headerFragment != null) {
                // The header action follows login state; once formLoaded is true, onEnabledChanged
                // repeats this check.
                headerFragment.setActionEnabled(view.isLoggedIn());
            }

            if (device != null) {
                selectedType = device.getGarminDeviceType();

                view.binding.deviceNumberEditText.setText(Long.toString(device.getDeviceNumber()));
                view.binding.modelTextView.setText(R.string.text_garmin);
                view.binding.handheldNameEditText.setText(device.getName());
                view.binding.keepConnectionOpenCheckBox.setChecked(device.isKeepConnectionOpen());
                final List<ETracker> deviceCollars = device.getTrackers();

                // Collars are shown by a task posted to the fragment's handler, so they appear
                // after this pass. Pending posts are dropped in onDestroyView.
                view.handler.post(new TrackersDisplayTask(view, deviceCollars));
            }

            final TextInputLayout deviceNumberLayout = view.binding.deviceNumberTextInputLayout;
            // Only a new device may have its number typed in; an existing device's number is shown
            // but cannot be edited.
            deviceNumberLayout.setErrorEnabled(device == null);
            view.binding.deviceNumberEditText.setEnabled(device == null);

            // Append a 10-character limit to the filters already set on the number field
            final TextView deviceNumberField = view.binding.deviceNumberEditText;
            final InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(10);
            final InputFilter[] filters = deviceNumberField.getFilters();
            final InputFilter[] extendedFilters = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, extendedFilters, 0, filters.length);
            extendedFilters[filters.length] = lengthFilter;
            deviceNumberField.setFilters(extendedFilters);

            // Model title and text are hidden in both modes, even though the model text is filled
            // above for an existing device.
            view.binding.modelTitle.setVisibility(View.GONE);
            view.binding.modelTextView.setVisibility(View.GONE);


            // indexOf relies on GarminDeviceType equality and returns -1 when the selected type is
            // not in the list; setSelection handles that case.
            final int selectedTypePosition = view.deviceTypes.indexOf(selectedType);
            final List<String> deviceTypes2 = new ArrayList<>();

            for (GarminDeviceType type : view.deviceTypes) {
                deviceTypes2.add(type.getTranslation());
            }

            // With an empty type list the group is hidden and no adapter is created.
            final boolean hasDeviceTypes = deviceTypes2.size() > 0;

            view.binding.deviceTypeGroup.setVisibility(hasDeviceTypes ? View.VISIBLE : View.GONE);

            if (hasDeviceTypes) {
                final Spinner deviceTypeSpinner = view.binding.deviceTypeSpinner;
                final SpinnerItemAdapter deviceTypeDataAdapter =
                        new SpinnerItemAdapter(
                                deviceTypeSpinner,
                                deviceTypes2);
                deviceTypeDataAdapter.setDropDownViewResource(R.layout.spinner_custom_dropdown_item);
                deviceTypeSpinner.setAdapter(deviceTypeDataAdapter);
                // Example: with types [A, B, C] and B selected, position 1 is chosen; a type
                // missing from the list gives -1, so the first entry is selected.
                deviceTypeSpinner.setSelection(selectedTypePosition >= 0 ? selectedTypePosition : 0);
                // With a single type the spinner still shows that type but is disabled, since
                // there is nothing to choose.
                deviceTypeSpinner.setEnabled(deviceTypes2.size() > 1);
            }

            if (device != null) {
                // This runs after the block above, so an existing device ends with the type group
                // hidden whatever the number of types.
                view.binding.deviceTypeGroup.setVisibility(View.GONE);
            }

            // The keep-connection box is hidden in both modes, although its checked state was set
            // above for an existing device.
            view.binding.keepConnectionOpenCheckBox.setVisibility(View.GONE);

            view.binding.deleteButton.setVisibility(device == null ? View.GONE : View.VISIBLE);
            // The fragment itself receives the click and opens the delete confirmation.
            view.binding.deleteButton.setOnClickListener(view);
            view.binding.deleteButton.setEnabled(view.isLoggedIn());

            // This is set last. Until the form has been filled, onEnabledChanged calls loadData
            // again instead of only refreshing button states.
            presenter.formLoaded = true;
        }
    }
}
