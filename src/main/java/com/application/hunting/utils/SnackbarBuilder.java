/*
 * Holds snackbar settings in public fields that callers fill in before calling show or showError.
 * Both methods pass the translated text, the optional action text, the duration and a color to
 * ReportDialogFactory.showSnackbar. showError always uses a fixed color in place of the color
 * field.
 */
package com.application.hunting.utils;

import android.view.View;

import localization.StringProvider;
import app.report.ReportDialogFactory;

public final class SnackbarBuilder {
    public View view;
    public String text;
    public Integer duration;

    public Integer color;
    public Integer actionResId;

    public StringProvider strings;

    /**
     * The view must be set first, because the text is read from its resources.
     */
    public final void setText(int textResId) {
        this.text = view.getResources().getString(textResId);
    }

    public final void show() {
        ReportDialogFactory.showSnackbar(view,
                // Text
                strings.translate(text),
                // Action text
                actionResId != null ? strings.getString(actionResId) : null,
                duration, color);
    }

    public final void showError() {
        ReportDialogFactory.showSnackbar(view,
                // Text
                strings.translate(text),
                // Action text
                actionResId != null ? strings.getString(actionResId) : null,
                duration, -48060);
    }

}
