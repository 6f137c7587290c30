/*
 * One row of the weather tab. Its fields are filled from outside: rowType picks the behaviour, and
 * rowSelection carries the adapter (selectedMarker) and the row enum (infoWindow). Tapping
 * editButton on a type or wind-direction row opens a SimpleSelectionRowDialog whose choices come
 * from the edit fragment's ReportLabelHelper, and the choice goes to a CallbackAdapter for that
 * fragment and row. Other rows are edited by typing, through WeatherRowTextWatcher.
 */
package app.hunting.report;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.dialogs.SimpleSelectionRowDialog;
import com.application.hunting.team.reports.helpers.HuntingReportHelper;
import presenter.BasePresenter;
import imageloader.InfoWindowController;
import app.report.ui.CallbackAdapter;
import app.report.ui.HuntingReportEditFragment;
import draderel.ReportLabelHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

public final class WeatherRowViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView valueView;
    public TextView editButton;
    public HuntingReportHelper.WeatherRowEnum rowType;
    public InfoWindowController rowSelection;

    @Override
    public final void onClick(View view) {
        // Only the edit button reacts; a click on any other view is ignored.
        if (view.getId() == editButton.getId()) {
            InfoWindowController rowSelection = this.rowSelection;
            if (rowSelection != null) {
                HuntingReportHelper.WeatherRowEnum rowType = this.rowType;
                // Only type and wind direction rows pick their value from a list
                if (rowType == HuntingReportHelper.WeatherRowEnum.WEATHER_TYPE
                        || rowType == HuntingReportHelper.WeatherRowEnum.WEATHER_WIND_DIRECTION) {
                    // The presenter is reached through the adapter held in rowSelection, not
                    // through a field of this holder.
                    BasePresenter presenter = ((HuntingReportInfoAdapter) rowSelection.selectedMarker).fragmentHost;
                    HuntingReportHelper.WeatherRowEnum selectedRow = (HuntingReportHelper.WeatherRowEnum) rowSelection.infoWindow;
                    if (presenter.hasView()) {
                        HuntingReportEditFragment fragment = (HuntingReportEditFragment) presenter.view;
                        ReportLabelHelper labelHelper = fragment.huntTypeDelegate;
                        ArrayList list;
                        // The row is checked with rowType, but the list is picked with the row
                        // from rowSelection: wind direction gets direction names, any other row
                        // gets weather labels. Label ids are resolved in the LinkedHashMap's
                        // insertion order, so dialog positions follow the label order.
                        if (selectedRow == HuntingReportHelper.WeatherRowEnum.WEATHER_WIND_DIRECTION) {
                            list = labelHelper.getDirectionNames();
                        } else {
                            LinkedHashMap labels = labelHelper.getWeatherLabels();
                            list = new ArrayList<>();
                            for (Integer labelId : (Collection<Integer>) labels.values()) {
                                list.add(labelHelper.resources.getString(labelId.intValue()));
                            }
                        }
                        // The callback is tied to the fragment and the selected row, so the picked
                        // position is applied to that row.
                        CallbackAdapter callback = new CallbackAdapter(fragment, selectedRow);
                        SimpleSelectionRowDialog dialog = new SimpleSelectionRowDialog();
                        dialog.rows = list;
                        dialog.selectionListener = callback;
                        // Shown on the activity's support fragment manager, tagged with the dialog
                        // class name.
                        dialog.show(fragment.requireActivity().getSupportFragmentManager(), "com.application.hunting.dialogs.SimpleSelectionRowDialog");
                    }
                }
            }
        }
    }

    public WeatherRowViewHolder(View view) {
        super(view);
    }
}
