/*
 * Form fragment for adding an e-tracker or editing a saved one. It takes the tracker from saved
 * state or from its arguments and fills the name, device id, device number and team list views. On
 * save, a new tracker gets its device id checked with the server, while a saved tracker has the
 * view values copied back into it and is sent. Whether the tracker is new comes from isSaved, and
 * that one test decides which fields are enabled, which validation rules apply, the title, and
 * which request path runs. Requests run through RequestExecutor; their callbacks are held in
 * saveCallback and updateCallback, so a newer request or onDestroy can cancel an older one.
 */
package com.application.hunting.ui.map.menu_forms;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.n0_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.database.EHRoomDB;
import com.application.hunting.events.map.ETrackerDogSelectedEvent;
import com.application.hunting.map.ColorEnum;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.etracks.ETracker;
import com.application.hunting.network.retrofit2.TrackerSaveFunction;
import com.application.hunting.network.retrofit2.TrackerSendCall;
import com.application.hunting.network.retrofit2.TeamUpdateFunction;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.FilteredQueryCallable;
import com.application.hunting.network.retrofit2.ApiFunctionRequest;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.DualStringUpdateCallable;
import com.application.hunting.ui.MenuFormHeaderFragment;
import com.application.hunting.ui.TextWithMarkView;
import com.google.android.gms.internal.measurement.u7_2;
import com.google.gson.Gson;
import com.mapbox.common.location.e_2;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Scheduler;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.data.TrackerDao;
import app.data.FindTrackerByIdQuery;
import app.hunting.map.BaseMapFragment;
import navigation.FragmentNavigator;
import trackers.TrackerVisibilityRequest;
import app.menu.EditETrackerColorClickListener;
import listeners.EditETrackerTeamListener;
import app.selection.TeamListAdapter;
import colorspinner.ColorSpinnerAdapter;
import app.dialogs2.RecyclerViewUtils;
import helpers.PhotoLifecycleHelper;

public class EditETrackerFragment extends BaseMapFragment {
    /**
     * Bundle key for the copy made by createArguments. It is kept apart from ETRACKER, which keys
     * the tracker stored across instance-state saves.
     */
    private static final String ETRACKER_ARG = "ETRACKER_ARG";
    private static final String ETRACKER = "ETRACKER";

    @BindView(R.id.scroll_view)
    protected NestedScrollView scrollView;
    @BindView(R.id.etracker_name_edit_text)
    protected EditText eTrackerNameEditText;
    @BindView(R.id.etracker_name_error_text_view)
    protected TextView eTrackerNameErrorTextView;
    @BindView(R.id.device_id_edit_text)
    protected EditText deviceIdEditText;
    @BindView(R.id.device_id_error_text_view)
    protected TextView deviceIdErrorTextView;
    @BindView(R.id.device_number_edit_text)
    protected EditText deviceNumberEditText;
    @BindView(R.id.etracker_teams_recycler_view)
    protected RecyclerView eTrackerTeamsRecyclerView;
    @BindView(R.id.track_color_label)
    protected TextWithMarkView trackColorLabel;
    @BindView(R.id.track_color_spinner)
    protected Spinner trackColorSpinner;
    @BindView(R.id.track_color_spinner_click_area)
    protected View trackColorSpinnerClickArea;
    @BindView(R.id.inactive_text_view)
    protected TextView inactiveTextView;
    @BindView(R.id.delete_button)
    protected Button deleteButton;

    /**
     * Set in onViewCreated and unbound in onDestroy. onDestroy calls unbind without a null check,
     * so it relies on onViewCreated having run.
     */
    public Unbinder unbinder;
    public PhotoLifecycleHelper scrollHelper;

    /**
     * Device-id check in flight. Each checkDeviceId call cancels the previous one and replaces it.
     */
    public EditETrackerCallback saveCallback;
    /**
     * Save of an existing tracker in flight. It is cancelled before a new save starts and again in
     * onDestroy.
     */
    public EditETrackerSaveCallback updateCallback;

    /**
     * Read from resources in onViewCreated. It serves as the maximum length for input in
     * setupDeviceIdField and as the exact length that validation and onDeviceIdChanged require.
     */
    public int deviceIdLength;

    public TeamListAdapter teamsAdapter;

    /**
     * The order of the keys is the order of the spinner positions. updateTrackerFromViews and
     * setupTrackColorSpinner both turn a position into the ColorEnum key at that index, and the
     * spinner adapter gets the values in the same order.
     */
    public final LinkedHashMap trackColors = io.reactivex.exceptions.c_2.a();

    public static Bundle createArguments(ETracker eTracker) {
        Bundle args = new Bundle();
        // глубокая копия трекера через Gson
        Gson gson = new Gson();
        // Passing the runtime class to fromJson keeps the argument the same concrete type as the
        // caller's tracker. The fragment then edits its own instance instead of the caller's.
        args.putSerializable(ETRACKER_ARG, (ETracker) gson.fromJson(gson.toJson(eTracker), eTracker.getClass()));
        return args;
    }

    public static void setTextOrHide(TextView view, String text) {
        view.setText(text);
        // Null or empty text hides the view with GONE, so passing null is how the error labels get
        // cleared.
        view.setVisibility(!TextUtils.isEmpty(text) ? View.VISIBLE : View.GONE);
    }

    public ETracker eTracker;

    /**
     * Returns the Room row with the same id when the tracker has an id and a row is found;
     * otherwise it returns the tracker it was given. The query is subscribed on the io scheduler,
     * but blockingGet makes the calling thread wait for it. An empty Maybe yields null, which
     * falls through to the argument.
     */
    public static ETracker loadTracker(ETracker eTracker) {
        if (eTracker.getId() != null) {
            Long id = eTracker.getId();
            TrackerDao dao = (TrackerDao) EHRoomDB.getInstance().getETrackerDao();
            io.reactivex.Maybe source = n0_2.b(dao.database, new FindTrackerByIdQuery(dao, id));
            Scheduler scheduler = Schedulers.io();
            ObjectHelper.requireNonNull(scheduler, "scheduler is null");
            ETracker loadedTracker = (ETracker) new io.reactivex.internal.operators.maybe.MaybeSubscribeOn(source, scheduler).blockingGet();
            if (loadedTracker != null) return loadedTracker;
        }
        return eTracker;
    }

    /**
     * Either callback is null until its first request has been started.
     */
    public void cancelRequests() {
        if (saveCallback != null) {
            saveCallback.cancel();
        }

        if (updateCallback != null) {
            updateCallback.cancel();
        }
    }

    /**
     * Returns true only when getValidationErrorResId reports no error. That method moves focus to
     * the failing field, which is why focus is tested afterwards to choose an inline error label.
     * If neither field is focused or the message is empty, the title and message go to u7_2.f
     * instead, provided a context exists.
     */
    public final boolean validate() {
        int errorResId = getValidationErrorResId();
        if (errorResId != 0) {
            int titleResId = isNewTracker() ? R.string.error_create_eTrack_failed_title :
                    R.string.error_update_eTrack_failed_title;

            TextView errorView = null;
            if (eTrackerNameEditText.isFocused()) {
                errorView = eTrackerNameErrorTextView;
            } else if (deviceIdEditText.isFocused()) {
                errorView = deviceIdErrorTextView;
            }

            String title = navigationManager.getString(titleResId);
            String message = navigationManager.getString(errorResId);

            if (!TextUtils.isEmpty(message) && errorView != null) {
                setTextOrHide(errorView, message);
            } else if (getContext() != null) {
                u7_2.f(getContext(), title, message);
            }
        }

        return errorResId == 0;
    }

    /**
     * Copies edits into eTracker only from views that are visible and enabled. A saved tracker's
     * disabled device id is therefore never overwritten, and the device number is written only
     * together with the device id. onViewCreated always hides the colour row when a tracker is
     * present, so the colour step is skipped after that setup.
     */
    public final void updateTrackerFromViews() {
        if (eTracker != null) {
            if (eTrackerNameEditText.getVisibility() == View.VISIBLE
                    && eTrackerNameEditText.isEnabled()) {
                eTracker.setName(eTrackerNameEditText.getText().toString());
            }

            if (deviceIdEditText.getVisibility() == View.VISIBLE
                    && deviceIdEditText.isEnabled()) {
                eTracker.setDeviceId(deviceIdEditText.getText().toString());
                eTracker.setDeviceNumber(deviceNumberEditText.getText().toString());
            }

            if (trackColorSpinner.getVisibility() == View.VISIBLE
                    && trackColorSpinner.isEnabled()) {
                int selectedItem = trackColorSpinner.getSelectedItemPosition();

                // The spinner position is turned into a key through trackColors' key order; a null
                // key leaves the colour as it was.
                List<ColorEnum> colors = new ArrayList<>(trackColors.keySet());
                ColorEnum key = colors.get(selectedItem);

                if (key != null) {
                    eTracker.setTrackColor(key.getColorName());
                }
            }
        }
    }

    /**
     * Возвращает код ошибки, если поля не прошли валидацию.
     *
     * @return - код ошибки
     */
    public int getValidationErrorResId() {
        // Checks run in order and stop at the first failure: an empty name first, then, for new
        // trackers only, an empty device id and a device id of the wrong length. Each failure
        // requests focus on its field before returning, and validate depends on that.
        String name = eTrackerNameEditText.getText().toString();
        String deviceId = deviceIdEditText.getText().toString();

        if (TextUtils.isEmpty(name)) {
            eTrackerNameEditText.requestFocus();
            return R.string.error_create_eTrack_failed_empty_name_message;
        }

        if (isNewTracker()) {
            if (TextUtils.isEmpty(deviceId)) {
                deviceIdEditText.requestFocus();
                return R.string.error_create_eTrack_failed_empty_imei_message;
            }

            // The length filter already caps input at deviceIdLength, so this test in practice
            // catches ids that are too short. For example, if deviceIdLength were 8, a 7-digit id
            // would return the length message.
            if (deviceId.length() != this.deviceIdLength) {
                deviceIdEditText.requestFocus();
                return R.string.error_create_eTrack_failed_imei_lenght_message;
            }
        }

        return 0;
    }

    /**
     * Sends the typed device id to the server through DualStringUpdateCallable. Any earlier check
     * is cancelled first, so only the newest request reports to saveCallback. saveTracker passes
     * true and onDeviceIdChanged passes false; only true shows progress, and the flag is also
     * handed to EditETrackerCallback.
     */
    public final void checkDeviceId(boolean shouldDisplayAlert) {
        String deviceId = deviceIdEditText.getText().toString();

        if (saveCallback != null) {
            saveCallback.cancel();
        }

        this.saveCallback = new EditETrackerCallback(this, shouldDisplayAlert);

        if (shouldDisplayAlert) {
            FragmentNavigator.showProgress();
        }

        HuntingApiClient client = EasyhuntApp.apiClient;
        RequestExecutor.execute(new DualStringUpdateCallable(client, deviceId, 0),
                client.buildCallbackRequest(saveCallback, false), saveCallback);
    }

    public void onEventMainThread(ETrackerDogSelectedEvent event) {
        // Прицепляем собаку из события к команде трекера
        Long teamId = event.teamId;
        // A team id not found in this tracker leaves everything unchanged.
        ETracker.Team team = eTracker.getTeamById(teamId);
        ETracker.Dog dog = event.dog;
        if (team != null) {
            Long newDogId = dog.getId();

            team.setDogId(newDogId);
            // A dog with a null id means no dog, so the stored name is cleared as well.
            team.setDogName(newDogId != null ? dog.getName() : null);

            // Для сохраненного трекера тотчас же отправляем на сервер обновление привязки собаки к ошейнику
            if (!isNewTracker()) {
                updateTeam(team);
            }

            // нужно сообщить адаптеру, что карточка изменилась
            int index = teamsAdapter.teams.indexOf(team);
            teamsAdapter.notifyItemChanged(index);
        }
    }

    /**
     * Sends one team's state for a saved tracker. The TrackerVisibilityRequest carries the team
     * id, the dog id and the selection flag as the string "true" or "false". The request wraps a
     * TeamUpdateFunction for the same tracker and team, and TeamUpdateCallback receives the
     * result. Progress is shown before the request starts.
     */
    public final void updateTeam(ETracker.Team team) {
        FragmentNavigator.showProgress();
        HuntingApiClient client = EasyhuntApp.apiClient;
        Long trackerId = eTracker.getId();
        TeamUpdateCallback callback = new TeamUpdateCallback(this, team);
        TrackerVisibilityRequest visibilityRequest = new TrackerVisibilityRequest(team.getTeamId(), team.getDogId(),
                team.isSelected() ? "true" : "false");
        ApiFunctionRequest request = new ApiFunctionRequest(client, callback,
                new TeamUpdateFunction(client, trackerId, team));
        RequestExecutor.execute(new FilteredQueryCallable(client, trackerId, visibilityRequest), request, callback);
    }

    public String getTitleText() {
        int resId = isNewTracker() ? R.string.text_add_etrack :
                R.string.text_edit_etrack;
        return getString(resId);
    }

    public String getSubtitleText() {
        return "";
    }

    public void hideDeleteButton() {
        deleteButton.setVisibility(View.GONE);
    }

    public void hideTrackColor() {
        trackColorLabel.setVisibility(View.GONE);
        trackColorSpinner.setVisibility(View.GONE);
    }

    /**
     * The device id is editable only for a new tracker. New trackers also get digit-only input and
     * a length cap. The cap is appended to the existing filter array, not put in its place, so
     * filters that were already set stay active.
     */
    public void setupDeviceIdField() {
        deviceIdEditText.setText(eTracker.getDeviceId());
        deviceIdEditText.setEnabled(isNewTracker());

        if (isNewTracker()) {
            deviceIdEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));

            InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(deviceIdLength);
            InputFilter[] filters = deviceIdEditText.getFilters();
            InputFilter[] filtersWithLength = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, filtersWithLength, 0, filters.length);
            filtersWithLength[filters.length] = lengthFilter;
            deviceIdEditText.setFilters(filtersWithLength);

            // AllCaps is appended the same way, after the length filter, so the array ends up as
            // the original filters plus two.
            InputFilter.AllCaps allCaps = new InputFilter.AllCaps();
            InputFilter[] currentFilters = deviceIdEditText.getFilters();
            InputFilter[] filtersWithCaps = new InputFilter[currentFilters.length + 1];
            System.arraycopy(currentFilters, 0, filtersWithCaps, 0, currentFilters.length);
            filtersWithCaps[currentFilters.length] = allCaps;
            deviceIdEditText.setFilters(filtersWithCaps);
        }
    }

    /**
     * Получает и устанавливает текст с номером телефона трека или "-", если трек не имеет телефона.
     */
    public void setupDeviceNumber() {
        // Either capability is enough to show the stored number.
        boolean hasPhone = eTracker.getCallable() || eTracker.getSMSable();
        String deviceNumber = hasPhone ? eTracker.getDeviceNumber() : "-";
        deviceNumberEditText.setText(deviceNumber);
    }

    /**
     * Saved state takes priority over arguments, so the edits stored by onSaveInstanceState
     * survive recreation. If neither is available, eTracker stays null and onViewCreated leaves
     * the form unfilled.
     */
    public void restoreTracker(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            eTracker = (ETracker) savedInstanceState.getSerializable(ETRACKER);
        } else {
            eTracker = getArguments() != null ? (ETracker) getArguments().getSerializable(ETRACKER_ARG) : null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores only when no tracker is set yet; a tracker already in the field is kept.
        if (eTracker == null) {
            restoreTracker(savedInstanceState);
        }
        return inflater.inflate(R.layout.fragment_edit_etracker, container, false);
    }

    public void setupNameField() {
        eTrackerNameEditText.setText(eTracker.getName());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view fields are null until this binding runs, so it must come before any setup that
        // touches views.
        unbinder = ButterKnife.bind(this, view);
        deviceIdLength = getResources().getInteger(R.integer.etrack_mini_id_length);

        FragmentActivity activity = requireActivity();
        // The helper is given the scroll view and an offset of -1 before attach. It is paused and
        // resumed with the fragment and with the visibility hint, and it is released in onDestroy.
        PhotoLifecycleHelper lifecycleHelper = new PhotoLifecycleHelper();
        lifecycleHelper.offset = -1;
        lifecycleHelper.scrollView = scrollView;
        lifecycleHelper.attach(activity);

        this.scrollHelper = lifecycleHelper;

        // The header is a child fragment. Its action button is enabled only when logged in, and
        // its click handler is an e_2 built with this fragment.
        MenuFormHeaderFragment headerFragment = (MenuFormHeaderFragment)getChildFragmentManager().findFragmentById(R.id.form_header_fragment);
        if (headerFragment != null) {
            headerFragment.setHeaderTitle(navigationManager.translate(getTitleText()));
            headerFragment.setActionText(getSaveButtonText());
            headerFragment.setActionEnabled(isLoggedIn());
            headerFragment.actionClickListener = new e_2(this);
        }

        if (eTracker != null) {
            setupNameField();
            setupDeviceIdField();
            setupDeviceNumber();

            hideTrackColor();

            // The team list is hidden when a subscription is needed. Otherwise it is backed by the
            // tracker's own team list, with a one-column linear layout.
            if (isNeedSubscriptionState()) {
                eTrackerTeamsRecyclerView.setVisibility(View.GONE);
            } else {
                List<ETracker.Team> teams = eTracker.getTeams();
                EditETrackerTeamListener listener = new EditETrackerTeamListener(this);

                teamsAdapter = new TeamListAdapter(teams, listener);

                RecyclerViewUtils.setLinearLayout(1, eTrackerTeamsRecyclerView);
                eTrackerTeamsRecyclerView.setAdapter(teamsAdapter);
                // Turning nested scrolling off lets the list scroll as part of the outer
                // NestedScrollView.
                eTrackerTeamsRecyclerView.setNestedScrollingEnabled(false);

                eTrackerTeamsRecyclerView.setVisibility(View.VISIBLE);
            }

            inactiveTextView.setVisibility(isNeedSubscriptionState() ? View.VISIBLE : View.GONE);

            hideDeleteButton();
        }

        ScreenState.current = null;
    }

    public final boolean isNeedSubscriptionState() {
        // && binds tighter than ||, so an unsaved tracker never counts as needing a subscription;
        // only a null tracker or a saved one with the flag does.
        return eTracker == null || eTracker.isSaved() && eTracker.isNeedSubscription();
    }

    public String getSaveButtonText() {
        return navigationManager.getString(R.string.save_button);
    }

    public final boolean isNewTracker() {
        // A null tracker counts as new, which matches the null case of isNeedSubscriptionState.
        return eTracker == null || !eTracker.isSaved();
    }

    /**
     * Does nothing if there is no tracker or validation fails. For a new tracker, only the
     * device-id check runs here, with alerts. For a saved tracker, the views are copied into
     * eTracker, any earlier save is cancelled, and TrackerSendCall sends the tracker, with
     * TrackerSaveFunction wrapped in ApiFunctionRequest and the result going to updateCallback.
     */
    public void saveTracker() {
        if (eTracker != null && validate()) {
            if (isNewTracker()) {
                checkDeviceId(true);
            } else {
                updateTrackerFromViews();
                if (updateCallback != null) {
                    updateCallback.cancel();
                }
                updateCallback = new EditETrackerSaveCallback(this);

                FragmentNavigator.showProgress();
                HuntingApiClient client = EasyhuntApp.apiClient;
                ApiFunctionRequest request = new ApiFunctionRequest(client, updateCallback,
                        new TrackerSaveFunction(client));
                RequestExecutor.execute(new TrackerSendCall(client, eTracker), request, updateCallback);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Unregistering here means events arrive only while the fragment is resumed; a dog chosen
        // in between is picked up as a sticky event in onResume.
        EasyhuntApp.eventBus.unregister(this);

        hideLoading();

        scrollHelper.pause();

        // Copying the views into eTracker here means a later onSaveInstanceState stores the
        // current edits.
        updateTrackerFromViews();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // scrollHelper is null until onViewCreated, and this hint can arrive before that.
        if (scrollHelper != null) {
            if (isVisibleToUser) {
                scrollHelper.resume();
            } else {
                scrollHelper.pause();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        EasyhuntApp.eventBus.register(this);

        showLoading();

        scrollHelper.resume();
        // Обрабатываем закреплённое событие с собакой команды
        ETrackerDogSelectedEvent selectedDogEvent = (ETrackerDogSelectedEvent) EasyhuntApp.eventBus.getStickyEvent(ETrackerDogSelectedEvent.class);
        if (selectedDogEvent != null) {
            onEventMainThread(selectedDogEvent);

            // Removing the event after applying it stops a later resume from applying the same dog
            // again.
            EasyhuntApp.eventBus.removeStickyEvent(ETrackerDogSelectedEvent.class);
        }
    }

    @Override
    public final void onEnabledChanged(boolean isVisibleToUser) {
        MenuFormHeaderFragment headerFragment = (MenuFormHeaderFragment)getChildFragmentManager().findFragmentById(R.id.form_header_fragment);
        if (headerFragment != null) {
            headerFragment.setActionEnabled(isLoggedIn());
        }
        if (teamsAdapter != null) {
            teamsAdapter.notifyDataSetChanged();
        }
        hideDeleteButton();
    }

    /**
     * If the error has a cause string and an inline label was given, the cause goes to that label.
     * Otherwise the title and message go to u7_2.f, but only while a context is available.
     */
    public final void showError(EHAPIError error, TextView errorTextView) {

        String errorTitle = error.getErrorTitle();
        String errorMessage = error.getErrorMessage();
        String errorTextMessage = error.getCauseString();

        if (!TextUtils.isEmpty(errorTextMessage) && errorTextView != null) {
            setTextOrHide(errorTextView, errorTextMessage);
            return;
        }
        if (getContext() != null) {
            u7_2.f(getContext(), errorTitle, errorMessage);
        }
    }

    @OnTextChanged(R.id.etracker_name_edit_text)
    public void onETrackerNameChanged() {
        // Clears a visible name error as soon as the text changes.
        if (eTrackerNameErrorTextView.getVisibility() == View.VISIBLE) {
            setTextOrHide(eTrackerNameErrorTextView, null);
        }
    }

    @OnTextChanged(R.id.device_id_edit_text)
    public void onDeviceIdChanged() {
        if (deviceIdErrorTextView.getVisibility() == View.VISIBLE) {
            setTextOrHide(deviceIdErrorTextView, null);
        }

        // For a new tracker, reaching exactly deviceIdLength characters starts a check with no
        // progress shown. Any other length cancels a pending check and empties the device number
        // field.
        if (isNewTracker()) {
            String deviceId = deviceIdEditText.getText().toString();
            if (deviceId.length() == deviceIdLength) {
                checkDeviceId(false);
            } else {
                if (saveCallback != null) {
                    saveCallback.cancel();
                }
                deviceNumberEditText.setText("");
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Pending requests are cancelled and progress is hidden before the views are unbound and
        // the helper is released.
        cancelRequests();

        FragmentNavigator.hideProgress();

        unbinder.unbind();
        scrollHelper.release();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Stores the tracker under ETRACKER, where restoreTracker looks first.
        outState.putSerializable(ETRACKER, eTracker);
    }

    @Override
    public final void showProgress() {
        FragmentNavigator.showProgress();
    }

    @Override
    public final void hideProgress() {
        FragmentNavigator.hideProgress();
    }

    @OnClick
    public void onButtonClick(View button) {
    }

    @OnClick
    public void onDeleteButtonClick(View button) {
    }

    /**
     * The spinner items are the trackColors values in map order. The selection is the index of the
     * tracker's colour among the keys, and that same order keeps a position and its key aligned.
     */
    public final void setupTrackColorSpinner() {
        ColorSpinnerAdapter adapter =
                new ColorSpinnerAdapter(EasyhuntApp.appContext, new ArrayList<>(trackColors.values()));
        adapter.spinner = trackColorSpinner;
        adapter.iconSize = getResources().getDimensionPixelSize(R.dimen.list_item_icon_size);
        adapter.padding = getResources().getDimensionPixelOffset(R.dimen.m_padding);

        trackColorSpinner.setAdapter(adapter);

        ColorEnum color = ColorEnum.fromColorName(eTracker.getTrackColor());
        int position = new ArrayList<>(trackColors.keySet()).indexOf(color);
        trackColorSpinner.setSelection(position);
    }

    public final void setupTrackColorClickArea() {
        // Clicks on the overlay area go to an EditETrackerColorClickListener that holds this
        // fragment.
        trackColorSpinnerClickArea.setOnClickListener(new EditETrackerColorClickListener(this));
    }
}
