/*
 * Header row of the users tab that either opens a name-entry dialog or selects or clears every
 * user or dog in the report. The adapter's onBindViewHolder sets selectAllType before any click,
 * and that field decides whether a click acts on hunters or on dogs. After a select-all change the
 * holder calls setTab on the same tab, which rebuilds the rows, recomputes the all-selected flags
 * and redraws the list.
 */
package app.hunting.report;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.report.ui.HuntingReportEditFragment;
import presenter.BasePresenter;

import com.application.hunting.R;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHHuntingReportDog;
import com.application.hunting.dao.EHHuntingReportMember;
import com.application.hunting.dao.EHUser;
import com.application.hunting.dialogs.EditTextDialog;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.team.reports.adapters.HuntingReportEditingAdapter;

import java.util.ArrayList;

public final class SelectAllHeaderHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView titleTextView;

    public final Button addButton;

    public final ViewGroup headerLayout;

    public final ViewGroup selectAllLayout;
    public final CheckBox allCheckBox;
    public final TextView allTextView;

    /**
     * Adapter whose report, users and dogs lists this header edits directly.
     */
    public final HuntingReportInfoAdapter adapter;
    public HuntingReportEditingAdapter.SelectAllHeaderType selectAllType;

    public SelectAllHeaderHolder(HuntingReportInfoAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.titleTextView = itemView.findViewById(R.id.title_text_view);
        this.addButton = itemView.findViewById(R.id.add_button);
        this.headerLayout = itemView.findViewById(R.id.header_layout);

        this.selectAllLayout = itemView.findViewById(R.id.select_all_layout);
        this.allCheckBox = itemView.findViewById(R.id.all_check_box);
        this.allTextView = itemView.findViewById(R.id.all_text_view);

        // All four views share this holder as their listener; onClick tells them apart by id.
        this.headerLayout.setOnClickListener(this);
        this.addButton.setOnClickListener(this);
        this.selectAllLayout.setOnClickListener(this);
        this.allCheckBox.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The header area and the add button both open the name dialog; the select-all area and
        // its checkbox both toggle selection.
        if (view.getId() == headerLayout.getId() || view.getId() == addButton.getId()) {
            BasePresenter presenter = this.adapter.fragmentHost;
            int isUsers = selectAllType == HuntingReportEditingAdapter.SelectAllHeaderType.SELECT_ALL_USERS ? 1 : 0;
            // Without an attached view the click does nothing. With one, that view must be a
            // HuntingReportEditFragment for the cast to hold.
            if (presenter.hasView()) {
                HuntingReportEditFragment fragment = (HuntingReportEditFragment) presenter.view;
                FragmentManager fragmentManager = fragment.getFragmentManager();
                String dialogTag = EditTextDialog.TAG;
                // The tag is fixed, so findFragmentByTag finds a dialog already opened from either
                // header.
                String tag = "com.application.hunting.dialogs.f".concat("_HuntingReportEnterName");
                if (fragmentManager != null) {
                    // reuse the name dialog if it is already shown
                    androidx.fragment.app.DialogFragment dialog = (EditTextDialog) fragmentManager.findFragmentByTag(tag);
                    // Arguments and the fragment are only set on a dialog created here. A dialog
                    // that was found is already on screen and stays as it is.
                    if (dialog == null) {
                        String title = fragment.getString(R.string.text_by_name);
                        String okText = fragment.getString(R.string.ok_button);
                        String cancelText = fragment.getString(R.string.cancel_button);
                        EditTextDialog newDialog = new EditTextDialog();
                        // The dialog opens with an empty text under "TEXT".
                        Bundle bundle = SimpleDialog.createArguments(title, -1, "", okText, cancelText);
                        bundle.putSerializable("TEXT", "");
                        newDialog.setArguments(bundle);
                        // The request code is isUsers ^ 1: the users header gives 1 ^ 1 = 0, and
                        // the dogs header gives 0 ^ 1 = 1.
                        newDialog.setTargetFragment(fragment, isUsers ^ 1);
                        dialog = newDialog;
                    }
                    if (!dialog.isAdded()) {
                        dialog.show(fragmentManager, tag);
                    }
                }
            }
        } else if (view.getId() == selectAllLayout.getId() || view.getId() == allCheckBox.getId()) {
            // A CheckBox toggles itself on click, so only a click on the surrounding layout flips
            // it here. Toggling in both cases would undo the user's own click.
            if (view.getId() != allCheckBox.getId()) {
                allCheckBox.setChecked(!allCheckBox.isChecked());
            }
            if (selectAllType == HuntingReportEditingAdapter.SelectAllHeaderType.SELECT_ALL_USERS) {
                // The hunters list is cleared first and rebuilt from the checkbox state, so
                // earlier individual choices are replaced.
                this.adapter.report.getHunters().clear();
                if (allCheckBox.isChecked()) {
                    for (EHUser user : (ArrayList<EHUser>) this.adapter.users) {
                        EHHuntingReportMember reportMember = new EHHuntingReportMember();
                        reportMember.setReportId(this.adapter.report.getId());
                        reportMember.setId(user.getId());
                        reportMember.setFullName(user.getFullName());
                        this.adapter.report.getHunters().add(reportMember);
                    }
                } else if(this.adapter.report.getBookingOwnerId() != null || this.adapter.report.getBookingOwnerName() != null) {
                    // keep only the booking owner
                    for (EHUser user : (ArrayList<EHUser>) this.adapter.users) {
                        // When the box is unchecked, the booking owner is kept. A user stays if
                        // the id matches or if the full name equals the stored owner name, so an
                        // owner known only by name is still found.
                        if ((user.getId() != null && user.getId().equals(this.adapter.report.getBookingOwnerId())) ||
                            user.getFullName().equals(this.adapter.report.getBookingOwnerName())) {

                            EHHuntingReportMember reportMember = new EHHuntingReportMember();
                            reportMember.setReportId(this.adapter.report.getId());
                            reportMember.setId(user.getId());
                            reportMember.setFullName(user.getFullName());
                            this.adapter.report.getHunters().add(reportMember);
                        }

                    }
                }
            } else {
                // Dogs have no owner rule, so unchecking leaves the report with no dogs.
                this.adapter.report.getDogs().clear();
                if (allCheckBox.isChecked()) {
                    for (EHDog dog : (ArrayList<EHDog>) this.adapter.dogs) {
                        EHHuntingReportDog reportDog = new EHHuntingReportDog();
                        reportDog.setReportId(this.adapter.report.getId());
                        reportDog.setId(dog.getId());
                        reportDog.setName(dog.getName());
                        this.adapter.report.getDogs().add(reportDog);
                    }
                }
            }

            // Rebuilding the tab recomputes the flags, so the next checkbox state comes from
            // counts rather than from this click. For example, unchecking users with a booking
            // owner leaves one hunter, which shows as unchecked when there are several users.
            this.adapter.setTab(adapter.tabType);
        }

        }
}
