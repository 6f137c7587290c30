package com.viewpagerindicator;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.report.ui.AnimalSelectionListener;
import app.report.ui.HuntingReportEditFragment;

import com.application.hunting.R;
import com.application.hunting.dialogs.DateTimePickerDialog;
import com.application.hunting.dialogs.EHSpinnerWithSearchingDialog;
import com.application.hunting.team.calendar.enums.DateInputField;
import com.application.hunting.utils.DateUtils2;
import com.application.hunting.utils.ViewUtils;

import org.joda.time.DateTime;

/**
 * Click listener of the hunting report form (kind 1: a HuntingReportEditFragment). The date
 * fields open a date-time picker that answers under the field's request code, the hunt type
 * button brings back the list of hunt types in place of the typed one, and the intended-game
 * button opens the game picker.
 */
public final class f_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public f_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        HuntingReportEditFragment fragment = (HuntingReportEditFragment) target;
        DateInputField field = DateInputField.fromInputFieldId(view.getId());
        if (field != null) {
            showDatePicker(fragment, field, (TextView) view);
        } else if (view == fragment.huntTypeButton) {
            // The typed hunt type is dropped; save reads the spinner again.
            fragment.huntTypeEditText.getText().clear();
            fragment.huntTypeSpinner.setVisibility(View.VISIBLE);
            fragment.huntTypeSpinner.performClick();
        } else if (view.getId() == R.id.hunt_intended_button) {
            FragmentManager fm = fragment.getFragmentManager();
            if (fm != null && !fm.isStateSaved()) {
                EHSpinnerWithSearchingDialog dialog = new EHSpinnerWithSearchingDialog(new AnimalSelectionListener(fragment));
                dialog.spinnerType = EHSpinnerWithSearchingDialog.SpinnerType.GAME;
                dialog.show(fm, "com.application.hunting.dialogs.EHSpinnerWithSearchingDialog");
            }
        }
    }

    /**
     * One picker per field, under its own tag; an open one is shown again. The field's text is
     * the picker's first value, read in UTC as onActivityResult writes it.
     */
    private static void showDatePicker(HuntingReportEditFragment fragment, DateInputField field, TextView fieldView) {
        FragmentManager fm = fragment.getFragmentManager();
        if (fm == null || fm.isStateSaved()) {
            return;
        }
        ViewUtils.clearFocusLater(fragment.getActivity());
        String tag = "com.application.hunting.dialogs.e:EditHuntingReport:" + field.name();
        DateTimePickerDialog dialog = (DateTimePickerDialog) fm.findFragmentByTag(tag);
        if (dialog == null) {
            DateTime dateTime = DateUtils2.parseUtcDateTime(fieldView.getText().toString());
            dialog = DateTimePickerDialog.newInstance(fragment.navigationManager.getString(field.getTitleResId()), dateTime,
                    fragment.getString(R.string.ok_button), fragment.getString(R.string.cancel_button), null);
        }
        dialog.setTargetFragment(field.getRequestCode(), fragment);
        dialog.show(fm, tag);
    }
}
