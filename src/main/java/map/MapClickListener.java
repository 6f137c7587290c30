/*
 * Turns a click into a MapItemHolder event posted on the app-wide greenrobot EventBus, carrying
 * the presenter's marker and the clicked view.
 */
package map;

import android.view.View;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.events.map.MapItemHolder;

import imageloader.MarkerInfo;
import app.map.markers2.MapMarkerItem;

public final class MapClickListener implements View.OnClickListener {

    public final MarkerInfo presenter;

    public MapClickListener(MarkerInfo presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        de.greenrobot.event.EventBus eventBus = EasyhuntApp.eventBus;
        // Read at click time, so the marker current then is sent.
        MapMarkerItem marker = presenter.marker;
        MapItemHolder event = new MapItemHolder();
        event.item = marker;
        event.view = view;
        eventBus.post(event);
    }
}
