/*
 * Extends the two-button dialog with a checkbox whose text and initial state come from the
 * fragment arguments, and adds the checkbox state to the result intent. The nested abstract
 * callbacks class reads that state whenever either button is answered. It finds the dialog by
 * looking up the tag from getDialogTag in the activity's support fragment manager, so the dialog
 * has to be shown under that same tag for the state to be saved.
 */
package com.application.hunting.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.application.hunting.R;

import utils.ActivityUtils;

import java.io.Serializable;

import app.dialogs2.AnswerListener;

public class SimpleCheckboxDialog extends SimpleDialog {

    public static final String EXTRA_IS_CHECKED = SimpleCheckboxDialog.class.getCanonicalName() + ".EXTRA_IS_CHECKED";

    public static SimpleCheckboxDialog newInstance(String title, String message, String checkBoxText,
                                                   boolean checked, String okButtonText, String cancelButtonText,
                                                   CheckboxDialogCallbacksStub callbacks) {

        SimpleCheckboxDialog fg = new SimpleCheckboxDialog();
        // A margin of -1 makes SimpleDialog skip the inset window background.
        Bundle args = SimpleDialog.createArguments(title, -1, message, okButtonText, cancelButtonText);
        args.putString("CHECKBOX_TEXT", checkBoxText);
        args.putBoolean("IS_CHECKED", checked);
        fg.setArguments(args);

        // setCallbacks also stores these serializable callbacks under DIALOG_CALLBACKS through
        // getArgs.
        fg.setCallbacks(callbacks);

        return fg;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.dialog_simple_ckeckbox;
    }

    @Override
    public final Intent createResultIntent() {
        Intent result = super.createResultIntent();
        result.putExtra(EXTRA_IS_CHECKED, isCheckBoxChecked());
        return result;
    }

    /**
     * Reads the live checkbox in contentView, so this works only after onCreateDialog has inflated
     * the layout.
     */
    public final boolean isCheckBoxChecked() {
        CheckBox checkBox = contentView.findViewById(R.id.simpleCheckBox);
        return checkBox.isChecked();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The superclass inflates this class's layout through getLayoutResId and sets contentView,
        // which the block below depends on.
        Dialog result = super.onCreateDialog(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null && contentView != null) {
            String checkBoxText = bundle.getString("CHECKBOX_TEXT");
            boolean checked = bundle.getBoolean("IS_CHECKED");

            // newInstance never sets HIDDEN_CHECKBOX, so for dialogs it builds this reads false
            // and the checkbox is shown.
            boolean hideCheckBox = bundle.getBoolean("HIDDEN_CHECKBOX", false);

            CheckBox checkBox = contentView.findViewById(R.id.simpleCheckBox);
            checkBox.setText(checkBoxText);
            checkBox.setChecked(checked);
            checkBox.setVisibility(hideCheckBox ? View.GONE : View.VISIBLE);
        }

        return result;
    }

    /**
     * Serializable, so setCallbacks can keep it in the arguments. Both answers save the checkbox
     * state, and the positive answer first runs the optional PositiveCallback.
     */
    public abstract static class CheckboxDialogCallbacksStub implements AnswerListener, Serializable {

        private PositiveCallback positiveCallback;

        public CheckboxDialogCallbacksStub() {
            this(null);
        }

        public CheckboxDialogCallbacksStub(PositiveCallback positiveCallback) {
            this.positiveCallback = positiveCallback;
        }

        @Override
        public void onPositiveAnswer(AlertDialog alert) {
            if (positiveCallback != null) {
                positiveCallback.onPositiveAnswer();
            }
            saveNeverShowAgainState(alert);
        }

        @Override
        public void onNegativeAnswer(AlertDialog dialogInterface) {
            saveNeverShowAgainState(dialogInterface);
        }

        /**
         * Does nothing when the context yields no FragmentActivity or no fragment is found under
         * getDialogTag. The fragment found is cast to SimpleCheckboxDialog.
         */
        public void saveNeverShowAgainState(AlertDialog dialogInterface) {
            Context context = dialogInterface.getContext();
            FragmentActivity activity = ActivityUtils.getActivity(context);
            if (activity != null) {
                FragmentManager fm = activity.getSupportFragmentManager();
                SimpleCheckboxDialog dialog = (SimpleCheckboxDialog) fm.findFragmentByTag(getDialogTag());
                if (dialog != null) {
                    boolean checked = dialog.isCheckBoxChecked();
                    onSaveNeverShowAgainState(checked);
                }
            }
        }

        public abstract String getDialogTag();

        public abstract void onSaveNeverShowAgainState(boolean check);
    }
}
