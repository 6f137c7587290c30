/*
 * Reacts to game type picks in the report item form by showing or hiding the fragment's weight
 * row.
 */
package reportitem;

import android.view.View;
import android.widget.AdapterView;

import com.application.hunting.team.reports.HuntingReportItemCreateFragment;
import com.application.hunting.team.reports.helpers.HuntingReportHelper;

/**
 * The game type spinner of the report item form: an observation has no weight, so the weight row
 * hides for it and shows for the other types. The type itself is read at save time.
 */
public final class GameTypeSelectionListener implements AdapterView.OnItemSelectedListener {
    public final HuntingReportItemCreateFragment fragment;

    public GameTypeSelectionListener(HuntingReportItemCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Compares the spinner position with the enum ordinal, so the spinner's entries must
        // follow ReportItemType order; if HUNT_ITEM_OBSERVED had ordinal 2, picking position 2
        // would hide the row.
        boolean observed = position == HuntingReportHelper.ReportItemType.HUNT_ITEM_OBSERVED.ordinal();
        fragment.weightLayout.setVisibility(observed ? View.GONE : View.VISIBLE);
    }

    /**
     * With nothing selected the row keeps its current visibility.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
