/*
 * Presenter for the report editor. When attached, it loads or creates the report and starts two
 * requests. The settings request goes through LoadReportCallback and then ReportBindCallback,
 * which fill the form. The profile request goes through ReportLoadCallback. Event-bus registration
 * starts in onPresenterAttach and ends in clearView. While registered, each item saved, removed or
 * changed event reloads the report from the repository into the fragment's info adapter. Several
 * callbacks call back into it: applyBookingInfo sets up the booking switch, and showError shows
 * failed saves and creates.
 */
package app.report.ui;

import android.text.TextUtils;
import android.view.Menu;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.ProfileLoadCall;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.team.reports.ReportInfoTabMenuHelper.ReportInfoTabBarEnum;
import com.application.hunting.utils.ViewUtils;
import app.hunting.report.HuntingReportInfoAdapter;
import app.hunting.dbupdate.AnimalRepository;
import hunts.TeamUnionConnection;
import localization.StringProvider;
import apicallback.BaseApiCallback;
import presenter.LifecyclePresenter;
import events.ReportItemsChangedEvent;
import events.ReportItemRemovedEvent;
import events.ReportItemSavedEvent;
import views.ReportEditView;
import views.ReportEventSubscriber;

import org.joda.time.DateTime;

public final class ReportInfoPresenter extends LifecyclePresenter implements ReportEventSubscriber {
    public ReportBindCallback bindCallback;
    public SaveReportItemsCallback saveCallback;
    public ReportCreateCallback createCallback;
    /**
     * The report being edited. For a null reportId this is a new, unsaved EHHuntingReport created
     * in onPresenterAttach.
     */
    public EHHuntingReport report;
    /**
     * Set only by applyBookingInfo. It is true only when the connection has a non-zero id and a
     * non-empty name.
     */
    public Boolean hasBooking;
    public String bookingName;
    public Long bookingId;
    public ReportInfoTabBarEnum tabBarEnum;
    /**
     * A null value means a new report. refreshReport looks the report up again by this id.
     */
    public Long reportId;
    public LoadReportCallback loadCallback;
    public ReportLoadCallback fetchCallback;

    public static void applyBookingInfo(ReportInfoPresenter reportInfoPresenter, TeamUnionConnection teamConnection) {
        boolean z = false;
        if (teamConnection != null) {
            reportInfoPresenter.bookingId = teamConnection.getId();
            reportInfoPresenter.bookingName = teamConnection.getName();
            Long l = reportInfoPresenter.bookingId;
            String str = reportInfoPresenter.bookingName;
            // Example: id 5 with name "" gives false, and id 0 with any name gives false. Only a
            // non-zero id together with a non-empty name counts as a booking.
            reportInfoPresenter.hasBooking = Boolean.valueOf(l != null && l.intValue() != 0 && str != null && str.length() != 0);
        } else {
            reportInfoPresenter.hasBooking = Boolean.FALSE;
        }
        if (reportInfoPresenter.hasView()) {
            HuntingReportEditFragment huntingReportEditFragment = (HuntingReportEditFragment) (ReportEditView) reportInfoPresenter.view;
            // 0 is View.VISIBLE and 8 is View.GONE, so without a booking the switch takes no
            // space. These values are read through the fragment's controller, not through the
            // parameter.
            huntingReportEditFragment.showInTeamUnionSwitch.setVisibility(huntingReportEditFragment.controller.hasBooking.booleanValue() ? 0 : 8);
            if (huntingReportEditFragment.controller.hasBooking.booleanValue()) {
                // The resource uses "%@" placeholders. They are rewritten to "%s" so that
                // String.format can insert the booking name.
                String replace = StringProvider.getInstance().getString(R.string.show_in_GMA).replace("%@", "%s");
                boolean isShareBookingToTU = huntingReportEditFragment.controller.report.isShareBookingToTU();
                huntingReportEditFragment.showInTeamUnionSwitch.setText(String.format(replace, huntingReportEditFragment.controller.bookingName));
                // When the booking is shared, the switch is forced on and, on the next line,
                // disabled. Otherwise it shows isShowInTU and the user can change it.
                huntingReportEditFragment.showInTeamUnionSwitch.setChecked(isShareBookingToTU || huntingReportEditFragment.controller.report.isShowInTU() ? true : z);
                huntingReportEditFragment.showInTeamUnionSwitch.setEnabled(!isShareBookingToTU);
            }
        }
    }

    public static void showError(ReportInfoPresenter reportInfoPresenter, EHAPIError eHAPIError) {
        if (reportInfoPresenter.hasView()) {
            reportInfoPresenter.hideViewProgress();
            ReportEditView reportEditView = (ReportEditView) reportInfoPresenter.view;
            String causeString = eHAPIError.getCauseString();
            HuntingReportEditFragment huntingReportEditFragment = (HuntingReportEditFragment) reportEditView;
            String title = huntingReportEditFragment.getString(R.string.error_create_report_failed_title);
            // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to the
            // generic message.
            String message = TextUtils.isEmpty(causeString) ? huntingReportEditFragment.getString(R.string.error_generic_message) : causeString;
            ViewUtils.hideKeyboardForActivity(huntingReportEditFragment.requireActivity());
            huntingReportEditFragment.showAlertDialog(title, message);
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onPresenterAttach() {
        // Registers with the event bus for the onEventMainThread handlers. clearView undoes it
        // with unregister.
        register();
        Long l = this.reportId;
        EHHuntingReport eHHuntingReport = l == null ? new EHHuntingReport() : AnimalRepository.findHuntingReport(l);
        this.report = eHHuntingReport;
        if (this.reportId == null) {
            // DateTime millis are divided down to seconds, which is the unit the report stores.
            // For example, 1234567 ms becomes 1234 s. Start and end both get this same value.
            Long valueOf = Long.valueOf(DateTime.now().getMillis() / 1000);
            eHHuntingReport.setStartDate(valueOf.longValue());
            this.report.setEndDate(valueOf.longValue());
            // New reports need their sublists initialized, because ReportBindCallback iterates
            // their members, dogs and hunt items.
            this.report.initializeSublists();
        }
        BaseApiCallback baseApiCallback = this.loadCallback;
        if (baseApiCallback != null) {
            baseApiCallback.cancel();
        }
        LoadReportCallback loadReportCallback = new LoadReportCallback(this, this.report);
        this.loadCallback = loadReportCallback;
        // Both requests follow one pattern: cancel the previous callback, store a new one,
        // refresh(), then send. The settings request's success starts the bind step in
        // LoadReportCallback.
        refresh();
        ((HuntingApiClient) this.apiClient).fetchSettings(loadReportCallback);
        BaseApiCallback baseApiCallback2 = this.fetchCallback;
        if (baseApiCallback2 != null) {
            baseApiCallback2.cancel();
        }
        this.fetchCallback = new ReportLoadCallback(this);
        refresh();
        HuntingApiClient huntingApiClient = EasyhuntApp.apiClient;
        ReportLoadCallback reportLoadCallback = this.fetchCallback;
        huntingApiClient.getClass();
        RequestExecutor.executeCall(new ProfileLoadCall(huntingApiClient), huntingApiClient.buildCallbackRequest(reportLoadCallback, false), reportLoadCallback);
    }

    @Override
    public final void detach() {
        super.detach();
        // The save, create, bind and load callbacks are cancelled if they are set. The field is
        // not cleared.
        BaseApiCallback baseApiCallback = this.saveCallback;
        if (baseApiCallback != null) {
            baseApiCallback.cancel();
        }
        BaseApiCallback baseApiCallback2 = this.createCallback;
        if (baseApiCallback2 != null) {
            baseApiCallback2.cancel();
        }
        BaseApiCallback baseApiCallback3 = this.bindCallback;
        if (baseApiCallback3 != null) {
            baseApiCallback3.cancel();
        }
        BaseApiCallback baseApiCallback4 = this.loadCallback;
        if (baseApiCallback4 != null) {
            baseApiCallback4.cancel();
        }
    }

    @Override
    public final void clearView() {
        // Progress is hidden before the view reference is dropped, because hideViewProgress needs
        // the view.
        hideViewProgress();
        unregister();
        this.view = null;
    }

    @Override
    public void onEventMainThread(ReportItemSavedEvent event) {
        refreshReport();
    }

    @Override
    public final void onEnabledChanged(boolean z) {
        if (hasView()) {
            HuntingReportEditFragment huntingReportEditFragment = (HuntingReportEditFragment) (ReportEditView) this.view;
            Menu menu = huntingReportEditFragment.menu;
            if (menu != null) {
                huntingReportEditFragment.onPrepareOptionsMenu(menu);
            }
            HuntingReportInfoAdapter huntingReportInfoAdapter = huntingReportEditFragment.presenter;
            // Only the awards tab is redrawn. Its items depend on the enabled state, so they are
            // rebuilt when that state changes.
            if (huntingReportInfoAdapter != null && huntingReportInfoAdapter.tabType == ReportInfoTabBarEnum.AWARDS) {
                huntingReportInfoAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onPause() {
        detachLifecycle();
    }

    @Override
    public final void onResume() {
        attachLifecycle();
    }

    @Override
    public void onEventMainThread(ReportItemRemovedEvent event) {
        refreshReport();
    }

    public final void refreshReport() {
        if (hasView()) {
            hideViewProgress();
            ReportEditView reportEditView = (ReportEditView) this.view;
            // The report is read again from the repository by reportId instead of reusing the
            // field. Then setTab rebuilds the current tab from that fresh copy.
            EHHuntingReport loadedReport = AnimalRepository.findHuntingReport(this.reportId);
            HuntingReportInfoAdapter huntingReportInfoAdapter = ((HuntingReportEditFragment) reportEditView).presenter;
            if (huntingReportInfoAdapter != null) {
                huntingReportInfoAdapter.report = loadedReport;
                huntingReportInfoAdapter.setTab(huntingReportInfoAdapter.tabType);
            }
        }
    }

    @Override
    public void onEventMainThread(ReportItemsChangedEvent event) {
        refreshReport();
    }
}
