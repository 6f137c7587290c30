package app.report;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * The action button of a snackbar: it only dismisses it.
 */
public final class SnackbarDismissListener implements View.OnClickListener {
    public final Snackbar snackbar;

    public SnackbarDismissListener(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(View view) {
        snackbar.dismiss();
    }
}
