/*
 * Static helpers for dialogs. Plain AlertDialogs are built and shown at once, while
 * DialogFragments are shown through a FragmentManager under a string tag. h checks c first, so a
 * second request for a tag whose dialog is still added shows nothing. e only styles the window of
 * an existing dialog.
 */
package com.google.android.gms.internal.measurement;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;

/**
 * The app's dialog helpers (the shrinker moved them into this package).
 */
public final class u7_2 {

    private u7_2() {
    }

    /**
     * True when the dialog fragment exists and is already added, so callers show nothing new.
     */
    public static boolean c(DialogFragment dialog) {
        // Example: a null fragment gives false, so h goes on to create one.
        return dialog != null && dialog.isAdded();
    }

    /**
     * Gives the dialog a white background inset by the given margins, so it sits away from the
     * screen edges.
     */
    public static void e(Dialog dialog, int left, int top, int right, int bottom) {
        if (dialog.getWindow() != null) {
            // The margins are pixel insets; the white fill covers only the area inside them.
            InsetDrawable inset = new InsetDrawable(new ColorDrawable(Color.WHITE), left, top, right, bottom);
            dialog.getWindow().setBackgroundDrawable(inset);
        }
    }

    /**
     * Shows an error dialog with the title, the message and an OK button.
     */
    public static void f(Context context, String title, String message) {
        // The OK button has no listener, so pressing it only closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok_button, null)
                .show();
    }

    /**
     * The same error dialog, in the context of the view.
     */
    public static void f(View view, String title, String message) {
        f(view.getContext(), title, message);
    }

    /**
     * Shows the dialog fragment under the tag.
     */
    public static void g(FragmentManager fragmentManager, DialogFragment dialog, String tag) {
        // No state or duplicate check here: callers must not call this after state is saved, where
        // show throws.
        dialog.show(fragmentManager, tag);
    }

    /**
     * Shows the message in a SimpleDialog with only an OK button. The key names the dialog's tag,
     * so a dialog already shown for the same key is not shown twice.
     */
    public static void h(Context context, String message, String key) {
        // Only a FragmentActivity has the support FragmentManager; any other context, such as the
        // application context, shows nothing.
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }
        // Example: the key "gps" gives the tag "com.application.hunting.dialogs.SimpleDialog:gps".
        String tag = "com.application.hunting.dialogs.SimpleDialog".concat(":").concat(key);
        SimpleDialog dialog = (SimpleDialog) fragmentManager.findFragmentByTag(tag);
        if (!c(dialog)) {
            // A fragment found under the tag but not added is shown again as it is, keeping the
            // message it was created with.
            if (dialog == null) {
                dialog = SimpleDialog.create("", message, context.getString(R.string.ok_button), "", -1, null);
            }
            dialog.show(fragmentManager, tag);
        }
    }
}
