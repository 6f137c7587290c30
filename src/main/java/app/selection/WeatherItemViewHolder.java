/*
 * Handles a tap on a text row of TextItemAdapter by closing the selection dialog and writing the
 * chosen value into the hunting report being edited. The dialog's selectionListener holds the
 * target fragment and, as its callback, which weather row is being edited. The tapped position is
 * mapped to a value key for that row and passed to the fragment's presenter, which is then told to
 * refresh.
 */
package app.selection;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialogs2.SelectionRowDialogHolder;
import app.report.ui.CallbackAdapter;
import app.report.ui.HuntingReportEditFragment;
import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleSelectionRowDialog;
import com.application.hunting.team.reports.helpers.HuntingReportHelper;

import draderel.ReportLabelHelper;

public final class WeatherItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextItemAdapter adapter;
    public final TextView textView;

    public Integer position;

    public WeatherItemViewHolder(TextItemAdapter adapter, View rootView) {
        super(rootView);
        this.adapter = adapter;
        this.textView = rootView.findViewById(R.id.text_view_1);
        rootView.setOnClickListener(this);
    }

    // click listeners

    @Override
    public void onClick(View v) {
        // Expects the adapter's dialogHolder to be set. The position is the one stored by the last
        // bind.
        SelectionRowDialogHolder holder = adapter.dialogHolder;
        Integer pos = position;

        SimpleSelectionRowDialog dialog = holder.dialog;
        // The dialog closes before the listener is checked, so it closes even when no listener is
        // set.
        dialog.dismiss();

        CallbackAdapter listenerDelegate = dialog.selectionListener;
        if (listenerDelegate != null) {
            HuntingReportEditFragment fragment = (HuntingReportEditFragment) listenerDelegate.target;
            switch ((HuntingReportHelper.WeatherRowEnum)listenerDelegate.callback) {
                case WEATHER_TYPE : {
                    String weatherKey;
                    // The position indexes WeatherItem.values(), so the text rows must follow the
                    // enum's declaration order. For example, row 0 selects the first declared
                    // constant. A constant without a case gives an empty key.
                    switch (HuntingReportHelper.WeatherItem.values()[pos]) {
                        case WEATHER_DRY:
                            weatherKey = "weather.dry";
                            break;
                        case WEATHER_HUMID:
                            weatherKey = "weather.humid";
                            break;
                        case WEATHER_SUNNY:
                            weatherKey = "weather.sunny";
                            break;
                        case WEATHER_SNOWING:
                            weatherKey = "weather.snowing";
                            break;
                        case WEATHER_CLOUDY:
                            weatherKey = "weather.cloudy";
                            break;
                        case WEATHER_PARTLY_CLOUDY:
                            weatherKey = "weather.partly-cloudy";
                            break;
                        case WEATHER_WET:
                            weatherKey = "weather.wet";
                            break;
                        default:
                            weatherKey = "";
                            break;
                    }
                    fragment.presenter.setWeatherValue(weatherKey, HuntingReportHelper.WeatherRowEnum.WEATHER_TYPE);
                    break;
                }
                case WEATHER_WIND_DIRECTION :
                    // Wind direction keys are looked up by position from ReportLabelHelper.
                    fragment.presenter.setWeatherValue(ReportLabelHelper.getDirectionKey(pos), HuntingReportHelper.WeatherRowEnum.WEATHER_WIND_DIRECTION);
                    break;
            }
            // Runs for any row type, including types with no case above, whenever a listener is
            // present.
            fragment.presenter.notifyDataSetChanged();
        }
    }
}
