/*
 * Maps a picked row index to features.get(index), which must be a MapMarkerItem, and posts it
 * inside a SelectMapItemEvent on the app event bus. An index outside the list or an element of
 * another type throws before anything is posted.
 */
package androidx.recyclerview.widget;

import app.map.markers2.MapMarkerItem;
import app.selection.SelectionListener;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.events.map.SelectMapItemEvent;

import java.util.List;

/**
 * Row listener of the clicked-features list (the shrinker moved it into this package): the picked
 * marker goes to the map as a SelectMapItemEvent.
 */
public final class q0_2 implements SelectionListener {
    public final List features;

    public q0_2(List features) {
        this.features = features;
    }

    @Override
    public void onItemSelected(int index) {
        EasyhuntApp.eventBus.post(new SelectMapItemEvent((MapMarkerItem) features.get(index)));
    }
}
