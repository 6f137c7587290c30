/*
 * Shows the details form for one device, or an empty form for adding one, and hosts its
 * GarminDevicePresenter. newInstance stores a JSON copy of the device in the arguments.
 * onViewCreated builds the presenter from that copy on first creation, sets up the header, collars
 * list and photo helper, then starts loadData. onCreateView binds the required child views and
 * throws if any is missing. The delete button opens a confirmation dialog; its positive result
 * arrives in onActivityResult and sends the delete request through a DeviceDeleteCallback.
 * FormStateConsumer writes into the public binding, handler and deviceTypes fields.
 */
package app.garmin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.views.GarminDeviceDetailsBinding;
import app.dialogs2.RecyclerViewUtils;
import app.hunting.map.BaseMapFragment;
import app.selection.ETrackerAdapter;
import com.application.hunting.R;
import com.application.hunting.common.ui.views.TextInputLayoutWithImmutableBackground;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.map.etrackers.GarminDeviceType;
import com.application.hunting.network.model.etracks.GarminDevice;
import com.application.hunting.network.retrofit2.ApiFunctionRequest;
import com.application.hunting.network.retrofit2.CompletableDeleteFunction;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.LongLookupCallable2;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.ui.MenuFormHeaderFragment;
import com.application.hunting.ui.TextWithMarkView;
import com.application.hunting.utils.ViewUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

import listeners.CollarClickListener;
import navigation.FragmentNavigator;
import helpers.PhotoLifecycleHelper;
import presenter.ProgressListener;

public class GarminDeviceDetailsFragment extends BaseMapFragment implements View.OnClickListener, ProgressListener {

    /**
     * This is the request code set with the dialog's target fragment; onActivityResult matches it
     * to recognise the delete confirmation.
     */
    private static final int REQUEST_CODE_DELETE_DEVICE = 7001;

    /**
     * Pass null to open the form for adding a new device.
     */
    public static GarminDeviceDetailsFragment newInstance(GarminDevice device) {
        GarminDeviceDetailsFragment detailFragment = new GarminDeviceDetailsFragment();

        final Bundle arguments = detailFragment.ensureArguments();
        // Gson round-trips the device through JSON using its runtime class, so the copy keeps the
        // concrete type. A null device is stored as null, which later opens the form in add mode.
        final Gson gson = new Gson();
        // A deep copy of the device is stored, so edits do not touch the caller's instance
        arguments.putSerializable(
                "DEVICE_ARG",
                device != null ? gson.fromJson(gson.toJson(device), device.getClass()) : null);

        return detailFragment;
    }

    /**
     * Starts empty so any read before loading finishes sees no types; FormStateConsumer replaces
     * it with the available types.
     */
    public List<GarminDeviceType> deviceTypes = Collections.emptyList();

    /**
     * The handler is bound to the looper of the thread that creates the fragment.
     * FormStateConsumer posts collar display tasks to it.
     */
    public final Handler handler = new Handler();
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime;
     * any code using it must run while the view exists.
     */
    public GarminDeviceDetailsBinding binding;
    /**
     * Survives view recreation: onViewCreated builds a new presenter only when this is still null.
     */
    public GarminDevicePresenter presenter;
    /**
     * Created for each view in onViewCreated and destroyed in onDestroyView. It is paused and
     * resumed with the fragment and with the user-visible hint.
     */
    public PhotoLifecycleHelper helper;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View mainView = inflater.inflate(R.layout.fragment_garmin_device_details, container, false);
        // The first required view that is missing is reported by its resource name
        int missingId = R.id.delete_button;
        // Example: if the delete button, number field and number layout exist but
        // device_number_title does not, missingId holds device_number_title when the chain stops,
        // and that name appears in the exception.
        Button deleteButton = (Button) FragmentNavigator.findChildViewById(R.id.delete_button, mainView);
        if (deleteButton != null) {
            missingId = R.id.device_number_edit_text;
            TextInputEditText deviceNumberEditText = (TextInputEditText) FragmentNavigator.findChildViewById(
                    R.id.device_number_edit_text, mainView);
            if (deviceNumberEditText != null) {
                missingId = R.id.device_number_text_input_layout;
                TextInputLayoutWithImmutableBackground deviceNumberLayout = (TextInputLayoutWithImmutableBackground)
                        FragmentNavigator.findChildViewById(R.id.device_number_text_input_layout, mainView);
                if (deviceNumberLayout != null) {
                    missingId = R.id.device_number_title;
                    // Some views, such as this title, are only checked for presence and are not
                    // kept in the binding.
                    if (FragmentNavigator.findChildViewById(R.id.device_number_title, mainView) != null) {
                        missingId = R.id.device_type_group;
                        Group deviceTypeGroup = (Group) FragmentNavigator.findChildViewById(R.id.device_type_group, mainView);
                        if (deviceTypeGroup != null) {
                            missingId = R.id.device_type_spinner;
                            Spinner deviceTypeSpinner = (Spinner) FragmentNavigator.findChildViewById(
                                    R.id.device_type_spinner, mainView);
                            if (deviceTypeSpinner != null) {
                                missingId = R.id.device_type_title;
                                if (FragmentNavigator.findChildViewById(R.id.device_type_title, mainView) != null) {
                                    // The root is cast to LinearLayout, so a layout with a
                                    // different root type fails here with ClassCastException
                                    // rather than the missing-view error.
                                    LinearLayout rootLayout = (LinearLayout) mainView;
                                    missingId = R.id.garmin_collars_recycler_view;
                                    RecyclerView collarsRecyclerView = (RecyclerView) FragmentNavigator.findChildViewById(
                                            R.id.garmin_collars_recycler_view, mainView);
                                    if (collarsRecyclerView != null) {
                                        missingId = R.id.handheld_connection_container;
                                        if (FragmentNavigator.findChildViewById(R.id.handheld_connection_container,
                                                mainView) != null) {
                                            missingId = R.id.handheld_connection_warning;
                                            if (FragmentNavigator.findChildViewById(R.id.handheld_connection_warning,
                                                    mainView) != null) {
                                                missingId = R.id.handheld_info;
                                                if (FragmentNavigator.findChildViewById(R.id.handheld_info,
                                                        mainView) != null) {
                                                    missingId = R.id.handheld_name_edit_text;
                                                    TextInputEditText handheldNameEditText = (TextInputEditText)
                                                            FragmentNavigator.findChildViewById(R.id.handheld_name_edit_text,
                                                                    mainView);
                                                    if (handheldNameEditText != null) {
                                                        missingId = R.id.handheld_name_text_input_layout;
                                                        TextInputLayoutWithImmutableBackground handheldNameLayout =
                                                                (TextInputLayoutWithImmutableBackground) FragmentNavigator.findChildViewById(
                                                                        R.id.handheld_name_text_input_layout, mainView);
                                                        if (handheldNameLayout != null) {
                                                            missingId = R.id.handheld_name_title;
                                                            if (FragmentNavigator.findChildViewById(R.id.handheld_name_title,
                                                                    mainView) != null) {
                                                                missingId = R.id.keep_connection_open_check_box;
                                                                CheckBox keepConnectionOpenCheckBox = (CheckBox)
                                                                        FragmentNavigator.findChildViewById(
                                                                                R.id.keep_connection_open_check_box, mainView);
                                                                if (keepConnectionOpenCheckBox != null) {
                                                                    missingId = R.id.model_text_view;
                                                                    TextView modelTextView = (TextView) FragmentNavigator.findChildViewById(
                                                                            R.id.model_text_view, mainView);
                                                                    if (modelTextView != null) {
                                                                        missingId = R.id.model_title;
                                                                        TextWithMarkView modelTitle = (TextWithMarkView)
                                                                                FragmentNavigator.findChildViewById(R.id.model_title,
                                                                                        mainView);
                                                                        if (modelTitle != null) {
                                                                            missingId = R.id.no_collars_found_text_view;
                                                                            TextView noCollarsFoundTextView = (TextView)
                                                                                    FragmentNavigator.findChildViewById(
                                                                                            R.id.no_collars_found_text_view, mainView);
                                                                            if (noCollarsFoundTextView != null) {
                                                                                missingId = R.id.scroll_view;
                                                                                if (FragmentNavigator.findChildViewById(R.id.scroll_view,
                                                                                        mainView) != null) {
                                                                                    // This is reached only when every lookup above
                                                                                    // returned a view. The binding receives the thirteen
                                                                                    // kept views in the order its constructor declares.
                                                                                    this.binding = new GarminDeviceDetailsBinding(
                                                                                            rootLayout, deleteButton,
                                                                                            deviceNumberEditText, deviceNumberLayout,
                                                                                            deviceTypeGroup, deviceTypeSpinner,
                                                                                            collarsRecyclerView, handheldNameEditText,
                                                                                            handheldNameLayout,
                                                                                            keepConnectionOpenCheckBox, modelTextView,
                                                                                            modelTitle, noCollarsFoundTextView);
                                                                                    return rootLayout;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. missingId then holds that view's ID, and
        // getResourceName turns it into a readable name for the message.
        String resourceName = mainView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A presenter kept across view recreation is reused with its state, so the arguments are
        // read only the first time.
        if (this.presenter == null) {
            // Null in the add flow, because newInstance stores null when no device is given.
            final GarminDevice device = (GarminDevice) this.ensureArguments().getSerializable("DEVICE_ARG");
            final GarminDevicePresenter newPresenter = new GarminDevicePresenter();
            // formLoaded false makes onEnabledChanged reload rather than only refresh buttons.
            // collarsLoaded true makes loadData use the device's own trackers instead of fetching
            // collars.
            newPresenter.formLoaded = false;
            newPresenter.device = device;
            newPresenter.collarsLoaded = true;
            // Registration is undone by unregister in the presenter's detach.
            newPresenter.register();
            this.presenter = newPresenter;
            // The presenter's fields are set before attach, so anything the attach triggers
            // already sees the device and the flags.
            newPresenter.attach(this, getLifecycle());
        }

        final FragmentActivity activity = requireActivity();
        final PhotoLifecycleHelper helper = new PhotoLifecycleHelper();
        helper.offset = -1;
        helper.attach(activity);
        this.helper = helper;

        final MenuFormHeaderFragment headerFragment = (MenuFormHeaderFragment)
                getChildFragmentManager().findFragmentById(R.id.form_header_fragment);
        if (headerFragment != null) {
            final GarminDevice device = this.presenter != null ? this.presenter.device : null;
            // The title is the device name when editing, or the add-device string when adding.
            headerFragment.setHeaderTitle(null != device ? device.getName() :
                    getString(R.string.text_add_garmin_handheld));
            // The action starts disabled; FormStateConsumer and onEnabledChanged later enable it
            // according to login state.
            headerFragment.setActionEnabled(false);
            headerFragment.actionClickListener = new HeaderActionListener(this)::onClick;
        }

        RecyclerViewUtils.setLinearLayout(1, this.binding.collarsRecyclerView);

        final CollarClickListener collarClickListener = new CollarClickListener();
        collarClickListener.fragment = this;
        // The adapter starts with no collars; the device's trackers arrive later through the
        // TrackersDisplayTask posted by FormStateConsumer.
        final ETrackerAdapter collarsViewAdapter = new ETrackerAdapter(Collections.emptyList(),
                collarClickListener);
        this.binding.collarsRecyclerView.setAdapter(collarsViewAdapter);

        // Called on every view creation, including with a reused presenter; loadData builds no new
        // subscription while the previous one is still live.
        this.presenter.loadData();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops pending posts such as TrackersDisplayTask, so none of them runs after the view and
        // binding are gone.
        this.handler.removeCallbacksAndMessages(null);
        this.helper.destroy();
        this.binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.helper.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.helper.resume();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored, so a dismissed confirmation deletes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_DELETE_DEVICE: {
                    final GarminDevicePresenter presenter = this.presenter;
                    // The server delete is sent only when the device reports isSaved; otherwise
                    // the confirmation does nothing.
                    if (presenter.device.isSaved()) {
                        if (presenter.deleteCallback != null) {
                            // detach cancels only the callback held in deleteCallback, so the
                            // previous one is cancelled here before the field is overwritten.
                            presenter.deleteCallback.cancel2();
                        }
                        presenter.deleteCallback = new DeviceDeleteCallback(presenter);
                        presenter.refresh();
                        final long deviceId = presenter.device.getId();
                        final DeviceDeleteCallback callback = presenter.deleteCallback;
                        final HuntingApiClient client = (HuntingApiClient) presenter.apiClient;
                        final ApiFunctionRequest request = new ApiFunctionRequest(client, callback,
                                new CompletableDeleteFunction(client, deviceId));
                        // The request pairs a lookup by the device id with a delete function for
                        // the same id; on success DeviceDeleteCallback posts the deleted event and
                        // closes the screen.
                        RequestExecutor.enqueue(new LongLookupCallable2(client, deviceId), request, callback);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public final void hideProgress() {
        FragmentNavigator.hideProgress();
    }

    @Override
    public final void showProgress() {
        FragmentNavigator.showProgress();
    }

    @Override
    public final void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // helper is null until the first onViewCreated, because the visibility hint can be set
        // before the view exists.
        if (helper != null) {
            if (isVisibleToUser) {
                helper.resume();
            } else {
                helper.pause();
            }
        }
    }

    @Override
    public final void onClick(final View view) {
        final int itemId = view.getId();
        // Only the delete button is handled here; FormStateConsumer registers this fragment as its
        // click listener.
        if (itemId == R.id.delete_button) {
            final GarminDevicePresenter presenter = this.presenter;
            // The dialog is built through presenter.view, which is this fragment while attached,
            // so nothing opens when the presenter has no view.
            if (presenter.hasView()) {
                final GarminDeviceDetailsFragment fragment = (GarminDeviceDetailsFragment) presenter.view;
                final FragmentManager fragmentManager = fragment.getParentFragmentManager();
                final String tag = "com.application.hunting.dialogs.SimpleDialog".concat(":DeleteGarminDevice");
                // A dialog already registered under this tag is reused rather than rebuilt.
                SimpleDialog dialog = (SimpleDialog) fragmentManager.findFragmentByTag(tag);
                if (dialog == null) {
                    // The message is the localized prompt, a space, the device name in double
                    // quotes and a question mark; a device named Alpha ends with "Alpha"?.
                    dialog = SimpleDialog.createWithDefaultMargin(
                            fragment.getString(R.string.dialog_delete_tracker_title),
                            fragment.navigationManager.getString(R.string.dialog_delete_tracker_message) + " \"" +
                                    fragment.presenter.device.getName() + "\"?",
                            null);

                    // The dialog cannot be cancelled by back press or an outside touch, so it ends
                    // only through its own controls.
                    dialog.setCancelable(false);
                    // A result the dialog sends to its target arrives in onActivityResult under
                    // REQUEST_CODE_DELETE_DEVICE.
                    dialog.setTargetFragment(fragment, REQUEST_CODE_DELETE_DEVICE);
                }
                dialog.show(fragmentManager, tag);
            }
        }
    }

    @Override
    public final void showSnackbar(final String message, final boolean isShortDuration) {
        // The keyboard is hidden first so the snackbar is not shown beneath it.
        ViewUtils.hideKeyboardForActivity(requireActivity());
        super.showSnackbar(message, isShortDuration);
    }

}
