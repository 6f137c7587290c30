/*
 * A dialog fragment with a title, a scrollable message and two buttons. The texts and margin
 * travel in the argument bundle, so they are available whenever the dialog is rebuilt. Factories
 * build that bundle with createArguments and attach an AnswerListener; serializable listeners are
 * also saved in the arguments, and getCallbacks restores them lazily. The instance is retained,
 * and onCreate installs a default listener when none is found. Subclasses change the layout
 * through getLayoutResId and add extras by overriding createResultIntent.
 */
package com.application.hunting.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;

import java.io.Serializable;

import app.dialogs2.BaseDialogFragment;
import app.dialogs2.AnswerListener;
import app.dialogs2.SimpleDialogAnswerListener;
import app.dialogs2.SimpleDialogNegativeListener;
import app.dialogs2.SimpleDialogPositiveListener;

public class SimpleDialog extends BaseDialogFragment {

    public static final String TAG = SimpleDialog.class.getCanonicalName();
    public static final String EXTRA_ARG_1 = SimpleDialog.class.getCanonicalName() + ".EXTRA_ARG_1";
    public static final String EXTRA_ARG_2 = SimpleDialog.class.getCanonicalName() + ".EXTRA_ARG_2";

    public AnswerListener callbacks;

    /**
     * Fills in the yes and no button strings from the application context, then delegates to
     * create.
     */
    public static SimpleDialog createYesNo(String title, String message, int marginPx, AnswerListener callbacks) {

        Context app = EasyhuntApp.appContext;
        String okButtonText = app.getString(R.string.yes_button);
        String cancelButtonText = app.getString(R.string.no_button);
        return create(title, message, okButtonText, cancelButtonText, marginPx, callbacks);
    }

    public static SimpleDialog create(String title, String message, String okButtonText, String cancelButtonText,
                                      int marginPx, AnswerListener callbacks) {

        SimpleDialog fg = new SimpleDialog();
        Bundle args = SimpleDialog.createArguments(title, marginPx, message, okButtonText, cancelButtonText);
        fg.setArguments(args);
        fg.setCallbacks(callbacks);
        return fg;
    }

    /**
     * The margin is the xl_padding dimension converted to pixels.
     */
    public static SimpleDialog createWithDefaultMargin(String title, String message, AnswerListener callbacks) {
        Resources resources = EasyhuntApp.appContext.getResources();
        int margin = resources.getDimensionPixelSize(R.dimen.xl_padding);
        return SimpleDialog.createYesNo(title, message, margin, callbacks);
    }

    /**
     * A negative horizontalMarginPx, such as the -1 the subclasses pass, turns off the inset
     * background in onCreateDialog.
     */
    public static Bundle createArguments(String title, int horizontalMarginPx, String message,
                                         String okButtonText, String cancelButtonText) {

        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putString("MESSAGE", message);
        args.putString("POSITIVE_BUTTON", okButtonText);
        args.putString("NEGATIVE_BUTTON", cancelButtonText);
        args.putInt("MARGIN", horizontalMarginPx);
        return args;
    }

    public int getLayoutResId() {
        return R.layout.dialog_simple;
    }

    /**
     * ARG_1 and ARG_2 are copied into the extras only when present, so a receiver finds them
     * absent rather than mapped to null.
     */
    public Intent createResultIntent() {
        Intent intent = new Intent();

        if (getArgs().getSerializable("ARG_1") != null) {
            Serializable result = getArgs().getSerializable("ARG_1");
            intent.putExtra(EXTRA_ARG_1, result);
        }
        if (getArgs().getSerializable("ARG_2") != null) {
            Serializable result = getArgs().getSerializable("ARG_2");
            intent.putExtra(EXTRA_ARG_2, result);
        }
        return intent;
    }

    /**
     * Non-serializable listeners are held only in the field. Serializable ones are also saved
     * under DIALOG_CALLBACKS, where getCallbacks can find them again.
     */
    public final void setCallbacks(AnswerListener callbacks) {
        this.callbacks = callbacks;

        if (callbacks instanceof Serializable) {
            Serializable serializable = (Serializable) callbacks;
            getArgs().putSerializable("DIALOG_CALLBACKS", serializable);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps this instance, and with it the callbacks field, across configuration changes.
        setRetainInstance(true);

        // getCallbacks also checks the saved argument, so the default listener is used only when
        // neither the field nor DIALOG_CALLBACKS holds one.
        if (getCallbacks() == null) {
            setCallbacks(new SimpleDialogAnswerListener(this));
        }
    }

    @Override
    public final void onDestroyView() {
        // For a retained instance, the dialog's dismiss message is cleared before the view is
        // destroyed. Tearing down the view therefore does not dismiss the retained fragment.
        if (getRetainInstance()) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.setDismissMessage(null);
            }
        }

        super.onDestroyView();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Missing arguments fall back to an empty bundle, which gives null texts and a margin of
        // 0.
        if (bundle == null) {
            bundle = new Bundle();
        }

        String title = bundle.getString("TITLE");

        String message = bundle.getString("MESSAGE");
        String okButtonText = bundle.getString("POSITIVE_BUTTON");
        String cancelButtonText = bundle.getString("NEGATIVE_BUTTON");

        // Reads 0 when the key is absent, and 0 still applies an inset background.
        int margin = bundle.getInt("MARGIN");

        LayoutInflater inflater = requireActivity().getLayoutInflater();
        int layoutResId = getLayoutResId();
        contentView = inflater.inflate(layoutResId, null);

        TextView messageTextView = contentView.findViewById(R.id.messageTextView);
        // Subclass layouts may have no messageTextView; in that case the message is not shown.
        if (messageTextView != null) {
            messageTextView.setText(message);
            // на случай больших текстов позволяем скроллить
            messageTextView.setMovementMethod(new ScrollingMovementMethod());
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle(title);
        builder.setView(contentView);
        builder.setPositiveButton(okButtonText, new SimpleDialogPositiveListener(this));
        builder.setNegativeButton(cancelButtonText, new SimpleDialogNegativeListener(this));

        AlertDialog dialog = builder.create();

        // With a margin of 10 px, the white background is inset 10 px on every side, leaving a
        // transparent border around the content. A negative margin keeps the theme's background.
        if (margin >= 0 && dialog.getWindow() != null) {
            int color = Color.WHITE;
            ColorDrawable colorDrawable = new ColorDrawable(color);
            InsetDrawable inset = new InsetDrawable(colorDrawable, margin);
            dialog.getWindow().setBackgroundDrawable(inset);
        }

        return dialog;
    }


    public AnswerListener getCallbacks() {
        // Restores the callbacks from the arguments once and caches them in the field.
        if (callbacks == null && getArgs().containsKey("DIALOG_CALLBACKS")) {
            Serializable serializable = (Serializable) getArgs().getSerializable("DIALOG_CALLBACKS");
            callbacks = (AnswerListener) serializable;
        }

        return callbacks;
    }

    /**
     * Serializable, so callback objects that hold one can still be stored in the fragment
     * arguments.
     */
    public interface PositiveCallback extends Serializable {
        void onPositiveAnswer();
    }
}
