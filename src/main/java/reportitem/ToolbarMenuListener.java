/*
 * Passes each toolbar menu click to the report item form and returns the form's handled flag
 * unchanged.
 */
package reportitem;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.application.hunting.team.reports.HuntingReportItemCreateFragment;

/**
 * Toolbar of the report item form shown as a dialog: its items go to the form's
 * onOptionsItemSelected, as the options menu's would.
 */
public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    public final HuntingReportItemCreateFragment fragment;

    public ToolbarMenuListener(HuntingReportItemCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning the fragment's result tells the toolbar whether the click was consumed.
        return fragment.onOptionsItemSelected(item);
    }
}
