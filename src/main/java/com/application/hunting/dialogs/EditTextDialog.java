/*
 * Builds a single-line text field inside a padded frame and seeds it from the arguments. The
 * trimmed text is added to the result intent. Subclasses change only the keyboard through
 * getInputType, which is read each time the dialog is built.
 */
package com.application.hunting.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.application.hunting.R;

import java.io.Serializable;

import app.dialogs2.SimpleDialogNegativeListener;
import app.dialogs2.SimpleDialogPositiveListener;

/**
 * SimpleDialog with one text field, prefilled from the "TEXT" argument. The typed text goes to the
 * target fragment under EXTRA_TEXT.
 */
public class EditTextDialog extends SimpleDialog {

    public static final String TAG = EditTextDialog.class.getCanonicalName();
    public static final String EXTRA_TEXT = EditTextDialog.class.getCanonicalName() + ".EXTRA_TEXT";

    public EditText editText;

    /**
     * The input type of the text field; subclasses change it.
     */
    public int getInputType() {
        // Capitalises the first letter of each word by default.
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS;
    }

    public final String getText() {
        // Returns an empty string before the dialog is built. Surrounding spaces are trimmed, so "
        // north field " comes back as "north field".
        return editText != null ? editText.getText().toString().trim() : "";
    }

    @Override
    public Intent createResultIntent() {
        Intent result = super.createResultIntent();
        result.putExtra(EXTRA_TEXT, getText());
        return result;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArgs();
        // Read as Serializable and shown through toString, so any stored type displays. A missing
        // value leaves the field empty.
        Serializable text = bundle.getSerializable("TEXT");

        editText = new EditText(requireActivity());
        editText.setSingleLine(true);
        editText.setInputType(getInputType());
        // The MESSAGE argument becomes the hint, not text, so it never ends up in the result.
        editText.setHint(bundle.getString("MESSAGE"));
        if (text != null) {
            editText.setText(text.toString());
            // Places the cursor after the prefilled text, so typing appends to it.
            editText.setSelection(editText.getText().length());
        }
        FrameLayout container = new FrameLayout(requireActivity());
        int padding = getResources().getDimensionPixelSize(R.dimen.xl_padding);
        // Full padding on the sides, half on top and none at the bottom. For example, a padding of
        // 24 px gives 24, 12, 24, 0.
        container.setPadding(padding, padding / 2, padding, 0);
        container.addView(editText);
        contentView = container;

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle(bundle.getString("TITLE"));
        builder.setView(contentView);
        builder.setPositiveButton(bundle.getString("POSITIVE_BUTTON"), new SimpleDialogPositiveListener(this));
        builder.setNegativeButton(bundle.getString("NEGATIVE_BUTTON"), new SimpleDialogNegativeListener(this));
        return builder.create();
    }
}
