/*
 * Acts only on focus gain. A pending suppressFocusAction flag is cleared and nothing else happens.
 * Otherwise, focus on the typed hunt type field clears and hides the spinner, so save then reads
 * the typed text.
 */
package app.report.ui;

import android.view.View;

public final class ReportFocusChangeListener implements View.OnFocusChangeListener {
    public final HuntingReportEditFragment fragment;

    public ReportFocusChangeListener(HuntingReportEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        HuntingReportEditFragment fragment = this.fragment;
        if (hasFocus && fragment.suppressFocusAction) {
            fragment.suppressFocusAction = false;
            return;
        }
        if (hasFocus && view == fragment.huntTypeEditText) {
            fragment.huntTypeSpinner.setSelection(-1);
            fragment.huntTypeSpinner.setVisibility(View.INVISIBLE);
        }
    }
}
