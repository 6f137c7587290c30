package app.report;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.application.hunting.utils.SnackbarBuilder;
import com.google.android.material.snackbar.Snackbar;

import localization.StringProvider;

/**
 * Snackbars of the app: create gives a builder over an activity's content view, showSnackbar
 * shows one.
 */
public abstract class ReportDialogFactory {

    /**
     * context must be an Activity.
     */
    public static SnackbarBuilder create(Context context) {
        SnackbarBuilder builder = new SnackbarBuilder();
        builder.view = ((Activity) context).findViewById(android.R.id.content);
        builder.strings = StringProvider.getInstance();
        return builder;
    }

    /**
     * Without a duration the snackbar stays long; an action text adds a button that dismisses it.
     * A colour, when given, tints the snackbar's background.
     */
    public static Snackbar showSnackbar(View view, String text, String actionText, Integer duration, Integer color) {
        final Snackbar snackbar = Snackbar.make(view, text, duration != null ? duration : Snackbar.LENGTH_LONG);
        if (actionText != null) {
            snackbar.setAction(actionText, new SnackbarDismissListener(snackbar));
        }
        if (color != null) {
            snackbar.getView().setBackgroundColor(color);
        }
        snackbar.show();
        return snackbar;
    }
}
