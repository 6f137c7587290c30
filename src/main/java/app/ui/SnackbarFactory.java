package app.ui;

import android.app.Activity;

import com.application.hunting.utils.SnackbarBuilder;

import localization.StringProvider;

/**
 * Snackbars over an activity's content view, with its texts translated.
 */
public final class SnackbarFactory {

    public static SnackbarBuilder make(Activity activity) {
        SnackbarBuilder builder = new SnackbarBuilder();
        builder.view = activity.findViewById(android.R.id.content);
        builder.strings = StringProvider.getInstance();
        return builder;
    }
}
