package imageloader;

import com.application.hunting.team.reports.helpers.HuntingReportHelper;

import app.map.info.InfoWindow;

import app.hunting.map.HuntingMapFragment;

import app.hunting.report.HuntingReportInfoAdapter;

/**
 * The second constructor reuses both fields for a report row and its row type, so every cast here
 * depends on which constructor built the instance.
 */
public final class InfoWindowController {

    public final Object infoWindow;
    public Object selectedMarker = null;

    public InfoWindowController(HuntingMapFragment fragment) {
        infoWindow = new InfoWindow(fragment);
    }

    // Selecting the already selected marker again hides its info window.
    public void setMarker(MarkerInfo mi) {
        // Selection is matched by title, so markers sharing a title count as one selection. A null
        // marker gives a null title and clears the selection.
        String name = mi != null ? mi.title : null;
        if (selectedMarker != null && ((String) selectedMarker).equals(name)) {
            InfoWindow popup = (InfoWindow) infoWindow;
            popup.selectedMarker = null;
            popup.refresh();
            selectedMarker = null;
        } else {
            InfoWindow popup = (InfoWindow) infoWindow;
            popup.selectedMarker = mi;
            popup.refresh();
            selectedMarker = name;
        }
    }

    // Also used as a plain holder for a report row and its weather row type.
    public InfoWindowController(HuntingReportInfoAdapter rowHolder, HuntingReportHelper.WeatherRowEnum rowType) {
        selectedMarker = rowHolder;
        infoWindow = rowType;
    }
}
