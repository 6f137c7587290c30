/*
 * Last step of loading the report editor: it copies the presenter's report into
 * HuntingReportEditFragment. It fills the title, dates, hunt type and description, locks booked
 * fields, and shows the booking warning. It then builds the two RecyclerView adapters: one for
 * members, dogs and awards, and one for the hunted animals. The list from the team request becomes
 * extra dogs. Nothing is touched when the presenter has no view. Errors go to the presenter's
 * error dialog.
 */
package app.report.ui;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.application.hunting.R;
import com.application.hunting.dao.EHAnimal;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHHuntType;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.dao.EHHuntingReportDog;
import com.application.hunting.dao.EHHuntingReportMember;
import com.application.hunting.dao.EHUser;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.team.reports.ReportInfoTabMenuHelper.ReportInfoTabBarEnum;
import com.application.hunting.utils.DateUtils2;
import app.hunting.report.HuntingReportInfoAdapter;
import app.hunting.report.AnimalListAdapter;
import app.hunting.dbupdate.AnimalRepository;
import eh.StringUtils;
import draderel.ReportLabelHelper;
import di.AppComponent;
import localization.StringProvider;
import apicallback.BaseApiCallback;
import presenter.BasePresenter;
import views.ReportEditView;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public final class ReportBindCallback extends BaseApiCallback {
    public final ReportInfoPresenter presenter;
    public final EHHuntingReport report;

    public ReportBindCallback(ReportInfoPresenter presenter, EHHuntingReport report) {
        super(null);
        this.presenter = presenter;
        this.report = report;
    }

    @Override
    public final void onError(EHAPIError error) {
        this.presenter.showErrorDialog(error, false);
    }

    @Override
    public final void onSuccess(Object data) {
        List list = (List) data;
        BasePresenter basePresenter = this.presenter;
        // The response can arrive after the fragment is gone. Without this check the view casts
        // and field writes below would run against a null view.
        if (basePresenter.hasView()) {
            basePresenter.hideViewProgress();
            HuntingReportEditFragment huntingReportEditFragment = (HuntingReportEditFragment) (ReportEditView) basePresenter.view;
            TextView titleEditText = huntingReportEditFragment.titleEditText;
            EHHuntingReport report = this.report;
            titleEditText.setText(report.getTitle());
            TextView textView = huntingReportEditFragment.startDateEditText;
            // The report stores seconds and DateTime takes milliseconds, so a start of 90 becomes
            // 90000 ms before it is formatted.
            long startDate = report.getStartDate() * 1000L;
            textView.setText(DateUtils2.formatDateTimeLocalized(new DateTime(startDate)));
            TextView textView2 = huntingReportEditFragment.endDateEditText;
            long endDate = report.getEndDate() * 1000L;
            textView2.setText(DateUtils2.formatDateTimeLocalized(new DateTime(endDate)));
            String huntType = report.getHuntType();
            huntingReportEditFragment.huntTypeDelegate.getClass();
            ArrayList huntTypeNames = ReportLabelHelper.getHuntTypeNames();
            Spinner spinner = huntingReportEditFragment.huntTypeSpinner;
            // The spinner's adapter is built from one call to getHuntTypeNames, and the index
            // search below uses a second call. The selection is correct only if both calls return
            // the same order.
            spinner.setAdapter(new ArrayAdapter(huntingReportEditFragment.getContext(), R.layout.spinner_item_view, huntTypeNames));
            ReportLabelHelper.instance.getClass();
            ArrayList huntTypeNames2 = ReportLabelHelper.getHuntTypeNames();
            // i stays -1 when the report has no hunt type, the repository has no matching
            // EHHuntType, or no name equals it. For example, with names [A, B, C] and a type named
            // B, i becomes 1.
            int i = -1;
            if (huntType != null) {
                EHHuntType type = AnimalRepository.findHuntType(huntType);
                if (type != null) {
                    for (int i2 = 0; i2 < huntTypeNames2.size(); i2++) {
                        if (((String) huntTypeNames2.get(i2)).equals(type.getName())) {
                            i = i2;
                            break;
                        }
                    }
                }
            }
            // With no match, the spinner becomes INVISIBLE, which still keeps its layout space,
            // and the raw hunt type string is shown as free text. With a match, the free text is
            // cleared so the two fields never both carry a value.
            if (i == -1) {
                spinner.setVisibility(View.INVISIBLE);
                huntingReportEditFragment.huntTypeEditText.setText(huntType);
            } else {
                huntingReportEditFragment.huntTypeEditText.getText().clear();
                spinner.setVisibility(View.VISIBLE);
                spinner.setSelection(i);
            }
            huntingReportEditFragment.descriptionEditText.setText(report.getText());
            // A non-null, non-zero booking id makes the title and both dates read-only and grey.
            // Nothing here enables them again, so a fragment reused for an unbooked report keeps
            // them locked.
            if (report.getBookingId() != null && report.getBookingId().intValue() != 0) {
                titleEditText.setEnabled(false);
                titleEditText.setBackgroundResource(R.drawable.button_gray_border_gray);
                textView.setEnabled(false);
                textView.setBackgroundResource(R.drawable.button_gray_border_gray);
                textView2.setEnabled(false);
                textView2.setBackgroundResource(R.drawable.button_gray_border_gray);
            }
            // The warning is only ever shown here, never hidden, when the booking info is
            // non-empty.
            if (StringUtils.isNotEmpty(report.getBookingInfo())) {
                huntingReportEditFragment.warningTextView.setText(report.getBookingInfo());
                huntingReportEditFragment.warningTextView.setVisibility(View.VISIBLE);
            }
            ReportInfoTabBarEnum.getDefault();
            // 1 is the vertical orientation, and false means the order is not reversed. The same
            // setting is used for the second recycler.
            huntingReportEditFragment.reportItemsRecycler.setLayoutManager(new LinearLayoutManager(huntingReportEditFragment.reportItemsRecycler.getContext(), 1, false));
            ReportInfoPresenter reportInfoPresenter = huntingReportEditFragment.controller;
            HuntingReportInfoAdapter huntingReportInfoAdapter = new HuntingReportInfoAdapter();
            huntingReportInfoAdapter.tabType = ReportInfoTabBarEnum.AWARDS;
            huntingReportInfoAdapter.report = null;
            huntingReportInfoAdapter.resources = StringProvider.getInstance();
            huntingReportInfoAdapter.weatherHelper = ReportLabelHelper.getInstance();
            huntingReportInfoAdapter.fragmentHost = null;
            AppComponent.getInstance().getClass();
            huntingReportInfoAdapter.fragmentHost = reportInfoPresenter;
            huntingReportInfoAdapter.report = report;
            // Users are built in this order: first the report members that have no id, each
            // wrapped in an EHUser holding only the full name, then every user from the
            // repository.
            huntingReportInfoAdapter.users = new ArrayList();
            for (EHHuntingReportMember eHHuntingReportMember : huntingReportInfoAdapter.report.getMembersWithoutId()) {
                EHUser eHUser = new EHUser();
                eHUser.setFullName(eHHuntingReportMember.getFullName());
                huntingReportInfoAdapter.users.add(eHUser);
            }
            huntingReportInfoAdapter.users.addAll(AnimalRepository.getUsers());
            huntingReportInfoAdapter.setTab(huntingReportInfoAdapter.tabType);
            // The adapter is stored in the fragment field named presenter. refreshReport and
            // onEnabledChanged read it back from there.
            huntingReportEditFragment.presenter = huntingReportInfoAdapter;
            // Dogs follow the same pattern as users: first the report's dogs without an id, kept
            // by name only, then the list from the team request.
            huntingReportInfoAdapter.dogs = new ArrayList();
            for (EHHuntingReportDog eHHuntingReportDog : huntingReportInfoAdapter.report.getDogsWithoutId()) {
                EHDog eHDog = new EHDog();
                eHDog.setName(eHHuntingReportDog.getName());
                huntingReportInfoAdapter.dogs.add(eHDog);
            }
            huntingReportInfoAdapter.dogs.addAll(list);
            // RecyclerView accepts setHasStableIds only before the adapter has observers, so the
            // call has to stay ahead of setAdapter. The same holds for the animal adapter.
            huntingReportInfoAdapter.setHasStableIds(true);
            huntingReportEditFragment.reportItemsRecycler.setAdapter(huntingReportEditFragment.presenter);
            huntingReportEditFragment.selectedGamesRecycler.setLayoutManager(new LinearLayoutManager(huntingReportEditFragment.selectedGamesRecycler.getContext(), 1, false));
            ArrayList<EHAnimal> arrayList = report.huntItemList();
            AnimalListAdapter animalListAdapter = new AnimalListAdapter();
            animalListAdapter.animals = new ArrayList<>();
            AppComponent.getInstance().getClass();
            // The empty list created just above is replaced by the report's hunt items. The
            // adapter shows the report's own list.
            animalListAdapter.animals = arrayList;
            huntingReportEditFragment.reportModel = animalListAdapter;
            animalListAdapter.setHasStableIds(true);
            huntingReportEditFragment.selectedGamesRecycler.setAdapter(huntingReportEditFragment.reportModel);
        }
    }
}
