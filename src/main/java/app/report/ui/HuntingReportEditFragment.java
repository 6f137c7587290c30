/*
 * Screen for entering or editing a hunting report. onCreate builds a ReportInfoPresenter with the
 * optional report id and attaches it. onViewCreated binds the form widgets and wires listeners,
 * and only then calls the presenter's onPresenterAttach. Results from dialogs and child screens
 * arrive in onActivityResult and change the report held by the HuntingReportInfoAdapter in the
 * presenter field. The save menu item reads the form back into that report, checks it, and uploads
 * it with the chosen animals through the presenter's API client. Fields are public because
 * listeners and the presenter read and write them directly.
 */
package app.report.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.hunting.map.BaseMapFragment;
import di.AppComponent;
import app.hunting.report.AnimalListAdapter;
import app.hunting.report.HuntingReportInfoAdapter;
import views.ReportEditView;
import app.hunting.dbupdate.AnimalRepository;

import apicallback.ApiClient;
import apicallback.BaseApiCallback;

import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHHuntType;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.dao.EHHuntingReportDog;
import com.application.hunting.dao.EHHuntingReportItem;
import com.application.hunting.dao.EHHuntingReportMember;
import com.application.hunting.dao.EHUser;
import com.application.hunting.dialogs.DateTimePickerDialog;
import com.application.hunting.dialogs.EditTextDialog;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.team.calendar.enums.DateInputField;
import com.application.hunting.team.reports.HuntingReportItemCreateFragment;
import com.application.hunting.team.reports.ReportInfoTabMenuHelper;
import com.application.hunting.team.reports.enums.EditHuntingReportInputError;
import com.application.hunting.utils.ContentWrapper;
import com.application.hunting.utils.DateUtils2;
import com.application.hunting.utils.DrawableUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.i2;

import java.util.ArrayList;
import java.util.List;

import draderel.ReportLabelHelper;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class HuntingReportEditFragment extends BaseMapFragment implements ReportEditView {
    /**
     * Equals the request code that onActivityResult treats as a typed hunter name.
     */
    public static final int DEFAULT_REQUEST_CODE = 0;
    public final ReportLabelHelper huntTypeDelegate = ReportLabelHelper.getInstance();
    /**
     * Holds the animals list that save uploads with the report; AnimalSelectionListener appends to
     * it.
     */
    public AnimalListAdapter reportModel;
    /**
     * One-shot flag, set when save moves focus to an invalid field so that
     * ReportFocusChangeListener ignores that focus gain and clears the flag.
     */
    public boolean suppressFocusAction = false;
    public ImageButton huntTypeButton;
    /**
     * Created in onCreate; holds the report id, booking flag, API client and the save callbacks.
     */
    public ReportInfoPresenter controller;
    /**
     * Holds the report being edited, its users and dogs lists and the current tab type. Every
     * result handler checks it for null before use.
     */
    public HuntingReportInfoAdapter presenter;
    public TextView titleError;
    public TextView huntTypeError;
    public TextView startDateError;
    public EditText titleEditText;
    public EditText startDateEditText;
    public EditText endDateEditText;
    public Spinner huntTypeSpinner;
    public EditText huntTypeEditText;
    public RecyclerView selectedGamesRecycler;
    public EditText descriptionEditText;
    public SwitchCompat showInTeamUnionSwitch;
    public RecyclerView reportItemsRecycler;
    public TextView warningTextView;
    /**
     * Turns the JSON report-item strings returned by the item screen into EHHuntingReportItem
     * objects.
     */
    public final ContentWrapper itemDeserializer = new ContentWrapper();
    /**
     * Kept from onCreateOptionsMenu, so it is null until the menu is inflated.
     */
    public Menu menu;

    public HuntingReportEditFragment() {
        AppComponent.getInstance();
    }

    /**
     * Dispatches results by request code and ignores any result code other than RESULT_OK. Date
     * field codes are matched first through DateInputField. After that, 0 adds a hunter, 1 adds a
     * dog, and 3001, 3002 and 3003 add, replace or remove a shooting observation item. Each branch
     * that changes the report first removes the item recycler's views, then calls setTab with the
     * current tab type.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            DateInputField field = DateInputField.fromRequestCode(requestCode);
            if (field != null) {
                // Shows the picked DateTime in the localized date-time format in UTC. Save parses
                // this text back with parseUtcDateTime, so both sides must use the same zone and
                // format.
                String formatted = DateUtils2.formatWith((DateTime) intent.getSerializableExtra(DateTimePickerDialog.EXTRA_DATE_TIME), DateUtils2.getLocalizedDateTimeFormat().withZone(DateTimeZone.UTC));
                if (field == DateInputField.START) {
                    startDateEditText.setText(formatted);
                    return;
                } else if (field == DateInputField.END) {
                    endDateEditText.setText(formatted);
                    return;
                }
            }
            // Reached when the code is not a date field, or is a date field other than START or
            // END.
            if (requestCode == 0) {
                String name = (String) intent.getSerializableExtra(EditTextDialog.EXTRA_TEXT);
                if (presenter != null) {
                    // Existing rows are cleared before setTab is called.
                    reportItemsRecycler.removeAllViews();
                    HuntingReportInfoAdapter adapter = presenter;
                    EHUser user = new EHUser();
                    user.setFullName(name);
                    // The new user goes to index 0 of the adapter's users, and a member with only
                    // the same full name goes to index 0 of the report's hunters.
                    adapter.users.add(0, user);
                    EHHuntingReportMember member = new EHHuntingReportMember();
                    member.setFullName(user.getFullName());
                    adapter.report.getHunters().add(0, member);
                    adapter.setTab(adapter.tabType);
                }
            } else if (requestCode == 1) {
                String name = (String) intent.getSerializableExtra(EditTextDialog.EXTRA_TEXT);
                if (presenter != null) {
                    reportItemsRecycler.removeAllViews();
                    HuntingReportInfoAdapter adapter = presenter;
                    EHDog dog = new EHDog();
                    dog.setName(name);
                    // Same pattern as for hunters: the dog and a report dog carrying only its name
                    // are both inserted at index 0.
                    adapter.dogs.add(0, dog);
                    EHHuntingReportDog reportDog = new EHHuntingReportDog();
                    reportDog.setName(dog.getName());
                    adapter.report.getDogs().add(0, reportDog);
                    adapter.setTab(adapter.tabType);
                }
            } else {
                ContentWrapper deserializer = itemDeserializer;
                switch (requestCode) {
                    // A new item arrives as JSON. If parsing gives null, nothing is added and
                    // setTab is not called, though the recycler views were already removed.
                    case 3001: {
                        EHHuntingReportItem reportItem = (EHHuntingReportItem) deserializer.fromJson(EHHuntingReportItem.class, (String) intent.getSerializableExtra(HuntingReportItemCreateFragment.EXTRA_REPORT_ITEM));
                        if (presenter != null) {
                            reportItemsRecycler.removeAllViews();
                            HuntingReportInfoAdapter adapter = presenter;
                            if (reportItem != null) {
                                adapter.report.getShootingObservations().add(reportItem);
                                adapter.setTab(adapter.tabType);
                            }
                            return;
                        }
                        break;
                    }
                    case 3002: {
                        EHHuntingReportItem reportItem = (EHHuntingReportItem) deserializer.fromJson(EHHuntingReportItem.class, (String) intent.getSerializableExtra(HuntingReportItemCreateFragment.EXTRA_REPORT_ITEM));
                        if (presenter != null) {
                            reportItemsRecycler.removeAllViews();
                            HuntingReportInfoAdapter adapter = presenter;
                            if (reportItem != null) {
                                // the edited item replaces the one with the same creation id
                                if (adapter.report.removeReportItemByCreationId(reportItem.getCreatingId())) {
                                    adapter.report.getShootingObservations().add(reportItem);
                                    adapter.setTab(adapter.tabType);
                                    return;
                                }
                                // No item had that creation id, so the edited item is not added
                                // and setTab is not called.
                                break;
                            }
                            return;
                        }
                        break;
                    }
                    case 3003: {
                        // Only the creation id comes back, and setTab runs only when an item with
                        // that id was actually removed.
                        Long itemCreateId = (Long) intent.getSerializableExtra(HuntingReportItemCreateFragment.EXTRA_ITEM_CREATE_ID);
                        if (presenter != null) {
                            reportItemsRecycler.removeAllViews();
                            HuntingReportInfoAdapter adapter = presenter;
                            if (adapter.report.removeReportItemByCreationId(itemCreateId)) {
                                adapter.setTab(adapter.tabType);
                                return;
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle ensureArguments = ensureArguments();
        // Without HUNTING_REPORT_ID_ARG, reportId stays null, and save then uploads with TRUE and
        // a SaveReportItemsCallback. With an id, save sets it on the report and uploads with FALSE
        // and a ReportCreateCallback.
        Long reportId = ensureArguments.containsKey("HUNTING_REPORT_ID_ARG") ? Long.valueOf(ensureArguments.getLong("HUNTING_REPORT_ID_ARG")) : null;
        ReportInfoPresenter reportInfoPresenter = new ReportInfoPresenter();
        // hasBooking starts FALSE, so save ignores the team-union switch until the presenter sets
        // the flag to true.
        reportInfoPresenter.hasBooking = Boolean.FALSE;
        reportInfoPresenter.tabBarEnum = null;
        reportInfoPresenter.reportId = reportId;
        controller = reportInfoPresenter;
        // Attaches with this fragment's lifecycle; the presenter is not told the views are ready
        // until the end of onViewCreated.
        reportInfoPresenter.attach(this, getLifecycle());
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(com.application.hunting.R.menu.menu_save, menu);
        navigationManager.localizeMenu(menu);
        this.menu = menu;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.application.hunting.R.layout.fragment_hunting_report_create, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Handles the save action: copies the form into the adapter's report, checks it, and then
     * either shows the first error or starts the upload. Returns true for save whether or not
     * anything was sent, and false for any other item.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == com.application.hunting.R.id.action_save) {
            ReportInfoPresenter presenter = controller;
            ApiClient apiClient = presenter.apiClient;
            // Without a view nothing is saved, but the menu item is still reported as
            // handled.
            if (presenter.hasView()) {
                // The attached view is cast back to this fragment type, and every field read below
                // comes from it.
                HuntingReportEditFragment view = (HuntingReportEditFragment) presenter.view;
                EHHuntingReport report = view.presenter.report;
                report.setTitle(view.titleEditText.getText().toString());
                report.setText(view.descriptionEditText.getText().toString());
                // The switch value is copied only when there is a booking not already shared to
                // the team union. Otherwise showInTeamUnion keeps its earlier value.
                if (view.controller.hasBooking && !view.controller.report.isShareBookingToTU()) {
                    report.setShowInTeamUnion(view.showInTeamUnionSwitch.isChecked());
                }
                // A visible spinner means a listed hunt type is used. Once
                // ReportFocusChangeListener hides the spinner on focus of the text field, the
                // typed text is used instead.
                if (view.huntTypeSpinner.getVisibility() == View.VISIBLE) {
                    int selectedIndex = view.huntTypeSpinner.getSelectedItemPosition();
                    List huntTypes = AnimalRepository.getHuntTypes();
                    // A position outside the list gives an empty hunt type, which the checks below
                    // report as EMPTY_HUNT_TYPE. Examples are -1 for no selection, or 3 when the
                    // list holds 3 types.
                    EHHuntType selectedType = selectedIndex < 0 || selectedIndex > huntTypes.size() - 1 ? null : (EHHuntType) huntTypes.get(selectedIndex);
                    if (selectedType != null) {
                        report.setHuntType(selectedType.getId());
                    } else {
                        report.setHuntType("");
                    }
                } else {
                    report.setHuntType(view.huntTypeEditText.getText().toString());
                }
                String startDateText = view.startDateEditText.getText().toString();
                // Empty date text leaves the report's earlier date as it was instead of clearing
                // it.
                if (startDateText.length() != 0) {
                    DateTime startDate = DateUtils2.parseUtcDateTime(startDateText);
                    // Parsed as UTC and stored in epoch seconds, to match the UTC text written by
                    // onActivityResult.
                    report.setStartDate(DateUtils2.toEpochSeconds(startDate));
                }
                String endDateText = view.endDateEditText.getText().toString();
                if (endDateText.length() != 0) {
                    DateTime endDate = DateUtils2.parseUtcDateTime(endDateText);
                    report.setEndDate(DateUtils2.toEpochSeconds(endDate));
                }
                HuntingReportEditFragment view1 = (HuntingReportEditFragment) presenter.view;
                ArrayList animals = view1.reportModel.animals;
                // All error labels are hidden first, so at most one shows after this pass.
                view1.titleError.setVisibility(View.GONE);
                view1.startDateError.setVisibility(View.GONE);
                view1.huntTypeError.setVisibility(View.GONE);
                EditHuntingReportInputError error = null;
                // Checks run in a fixed order and stop at the first failure: empty title, then
                // start after end (only when both dates are set), then empty hunt type. For
                // example, with a title, start 1000 and end 900 give START_LATER_THAN_END.
                if (TextUtils.isEmpty(report.getTitle())) {
                    error = EditHuntingReportInputError.EMPTY_TITLE;
                } else if (report.getStartDate() != null && report.getEndDate() != null && report.getStartDate() > report.getEndDate()) {
                    error = EditHuntingReportInputError.START_LATER_THAN_END;
                } else if (TextUtils.isEmpty(report.getHuntType())) {
                    error = EditHuntingReportInputError.EMPTY_HUNT_TYPE;
                }
                if (error != null) {
                    HuntingReportEditFragment view2 = (HuntingReportEditFragment) presenter.view;
                    View requestFocusView = null;
                    View errorView = null;
                    switch (error) {
                        case EMPTY_TITLE:
                            requestFocusView = view2.titleEditText;
                            errorView = view2.titleError;
                            break;
                        case EMPTY_HUNT_TYPE:
                            requestFocusView = view2.huntTypeSpinner;
                            errorView = view2.huntTypeError;
                            break;
                        case START_LATER_THAN_END:
                            requestFocusView = view2.startDateEditText;
                            errorView = view2.startDateError;
                            break;
                        default:
                            break;
                    }
                    if (errorView != null) {
                        // Set before requestFocus, so the focus listener swallows this focus gain
                        // instead of acting on it.
                        view2.suppressFocusAction = true;
                        requestFocusView.requestFocus();
                        errorView.setVisibility(View.VISIBLE);
                    }
                } else if (presenter.reportId == null) {
                    // Any earlier callback of this kind is cancelled, then replaced by the one
                    // passed to the upload.
                    BaseApiCallback previousSaveCallback = presenter.saveCallback;
                    if (previousSaveCallback != null) {
                        previousSaveCallback.cancel();
                    }
                    presenter.saveCallback = new SaveReportItemsCallback(presenter, report);
                    presenter.refresh();
                    SaveReportItemsCallback saveCallback = presenter.saveCallback;
                    ((HuntingApiClient) apiClient).uploadHuntingReport(report, animals, Boolean.TRUE, saveCallback);
                } else {
                    // The presenter's id is put on the report before upload, and the earlier
                    // callback of this kind is cancelled and replaced the same way.
                    report.setId(presenter.reportId);
                    BaseApiCallback previousCreateCallback = presenter.createCallback;
                    if (previousCreateCallback != null) {
                        previousCreateCallback.cancel();
                    }
                    presenter.createCallback = new ReportCreateCallback(presenter);
                    presenter.refresh();
                    ReportCreateCallback createCallback = presenter.createCallback;
                    ((HuntingApiClient) apiClient).uploadHuntingReport(report, animals, Boolean.FALSE, createCallback);
                }
                return true;
            }
            return true;
        }
        return false;
    }

    /**
     * Updates the save toolbar item every time the menu is prepared, passing the current login
     * state.
     */
    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        DrawableUtils.updateToolbarItem(getToolbar(), com.application.hunting.R.id.action_save, true, isLoggedIn());
    }

    /**
     * Finds every form widget in the inflated layout and wires listeners. The presenter is told
     * the views are ready only at the end.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One click listener instance is shared by both date fields, the hunt type button and the
        // add-game button.
        com.viewpagerindicator.f_2 clickListener = new com.viewpagerindicator.f_2(this, 1);
        // One focus listener instance is shared by both date fields and the hunt type button; it
        // acts only on focus gain.
        View.OnFocusChangeListener focusListener = new ReportFocusChangeListener(this);
        titleEditText = getView().findViewById(com.application.hunting.R.id.title_value);
        startDateEditText = getView().findViewById(com.application.hunting.R.id.start_date_edit_text);
        startDateEditText.setOnClickListener(clickListener);
        startDateEditText.setOnFocusChangeListener(focusListener);
        endDateEditText = getView().findViewById(com.application.hunting.R.id.end_date_edit_text);
        endDateEditText.setOnClickListener(clickListener);
        endDateEditText.setOnFocusChangeListener(focusListener);
        huntTypeSpinner = getView().findViewById(com.application.hunting.R.id.hunt_type_value_spinner);
        huntTypeButton = getView().findViewById(com.application.hunting.R.id.hunt_type_button);
        huntTypeButton.setOnClickListener(clickListener);
        huntTypeButton.setOnFocusChangeListener(focusListener);
        huntTypeEditText = getView().findViewById(com.application.hunting.R.id.hunt_type_edit_text);
        TextView selectedGamesView = getView().findViewById(com.application.hunting.R.id.hunt_intended_text_view);
        Button addGamesButton = getView().findViewById(com.application.hunting.R.id.hunt_intended_button);
        addGamesButton.setOnClickListener(clickListener);
        selectedGamesRecycler = getView().findViewById(com.application.hunting.R.id.selected_games_recycler_view);
        descriptionEditText = getView().findViewById(com.application.hunting.R.id.description_value);
        showInTeamUnionSwitch = getView().findViewById(com.application.hunting.R.id.show_in_team_union_value);
        reportItemsRecycler = getView().findViewById(com.application.hunting.R.id.report_items_recycler_view);
        titleError = getView().findViewById(com.application.hunting.R.id.error_title_text_view);
        startDateError = getView().findViewById(com.application.hunting.R.id.error_start_date_text_view);
        huntTypeError = getView().findViewById(com.application.hunting.R.id.error_hunt_type_text_view);
        warningTextView = getView().findViewById(com.application.hunting.R.id.warning_text_view);
        // TYPE_NULL stops the keyboard from typing into the date fields; their text is set from
        // date picker results in onActivityResult.
        startDateEditText.setInputType(InputType.TYPE_NULL);
        endDateEditText.setInputType(InputType.TYPE_NULL);
        TabLayout reportTabLayout = getView().findViewById(com.application.hunting.R.id.report_tab_layout);
        // Tab icons are set up before the comments tab is looked up and hidden below.
        new ReportInfoTabHelper(reportTabLayout, new i2(this)).updateTabIcons();
        // Hides the comments tab at its enum ordinal. It uses the tab's custom view if there is
        // one, otherwise the child at that index in the TabLayout's first child. An index past
        // that child's children hides nothing.
        int index = ReportInfoTabMenuHelper.ReportInfoTabBarEnum.COMMENTS.ordinal();
        View tabView = null;
        TabLayout.Tab currentTab = reportTabLayout.getTabAt(index);
        if (currentTab != null) {
            if (currentTab.getCustomView() != null) {
                tabView = currentTab.getCustomView();
            } else {
                ViewGroup tabStrip = (ViewGroup) reportTabLayout.getChildAt(0);
                tabView = index < tabStrip.getChildCount() ? tabStrip.getChildAt(index) : null;
            }
        }
        if (tabView != null) {
            tabView.setVisibility(View.GONE);
        }
        // Called last, after every widget field is assigned.
        controller.onPresenterAttach();
    }

    /**
     * Shows progress and the report info message whenever the fragment becomes visible to the
     * user; becoming hidden does nothing here.
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            showProgress(true);
            showMessage(getString(com.application.hunting.R.string.hunting_report_info));
        }
    }

}
