/*
 * Copies the text typed into a weather row's field into the report as it changes. Only
 * onTextChanged acts: it reads the holder's rowSelection, whose selectedMarker is the
 * HuntingReportInfoAdapter and whose infoWindow is the row's WeatherRowEnum, and passes the
 * current text to setWeatherValue.
 */
package app.hunting.report;

import android.text.Editable;
import android.text.TextWatcher;

import com.application.hunting.team.reports.helpers.HuntingReportHelper;
import imageloader.InfoWindowController;

public final class WeatherRowTextWatcher implements TextWatcher {
    public final WeatherRowViewHolder holder;

    public WeatherRowTextWatcher(WeatherRowViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void afterTextChanged(Editable editable) {}

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        WeatherRowViewHolder holder = this.holder;
        InfoWindowController rowSelection = holder.rowSelection;
        // Changes are ignored until the holder has a rowSelection.
        if (rowSelection != null) {
            HuntingReportHelper.WeatherRowEnum rowType = holder.rowType;
            // Type and wind direction are picked from a list, not typed
            if (rowType != HuntingReportHelper.WeatherRowEnum.WEATHER_TYPE
                    && rowType != HuntingReportHelper.WeatherRowEnum.WEATHER_WIND_DIRECTION) {
                // The whole current text is sent each time, not only the changed part; typing "1"
                // and then "5" sends "1" and then "15".
                String value = String.valueOf(sequence);
                ((HuntingReportInfoAdapter) rowSelection.selectedMarker).setWeatherValue(value, (HuntingReportHelper.WeatherRowEnum) rowSelection.infoWindow);
            }
        }
    }
}
