/*
 * The two shared fields are cast differently per role. As a menu click listener, they are a
 * MapActivity and a map Point: a click records the item id and opens a RenmeLorEventFragment at
 * that point, with a continue-button label. As an Expected action, the two objects and the given
 * list are passed to MapboxMap.t.
 */
package com.application.hunting.activities;

import android.view.MenuItem;

import com.application.hunting.R;
import com.application.hunting.events.map.MapEvent;
import com.google.android.gms.internal.measurement.u7_2;
import com.mapbox.bindgen.Expected;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.interactions.QueryRenderedFeaturesetFeaturesCallback;
import com.mapbox.maps.interactions.TypedFeaturesetDescriptor;

import renmelor.RenmeLorEventFragment;
import app.selection.MenuItemClickListener;

import java.util.List;

public final class MapMenuItemClickListener implements MenuItemClickListener, Expected.Action {
    public final Object mapActivity;
    public final Object point;

    public MapMenuItemClickListener(Object obj, Object obj2) {
        this.mapActivity = obj;
        this.point = obj2;
    }

    @Override
    public void onMenuItemClick(MenuItem menuItem) {
        MapActivity mapActivity = (MapActivity) this.mapActivity;
        Point point = (Point) this.point;
        String str = MapActivity.NEW_MAP_OBJECT_TAG;
        // The item id is stored on the activity first, because the offline flag below reads it
        // back from that field.
        mapActivity.newMapObjectMenuItemId = menuItem.getItemId();
        RenmeLorEventFragment moveFragment = new RenmeLorEventFragment();
        if (point == null) {
            // A null point falls back to longitude 0, latitude 0.
            point = Point.fromLngLat(0.0d, 0.0d);
        }
        moveFragment.targetFragmentClass = null;
        moveFragment.targetRequestObject = null;
        moveFragment.initialPoint = point;
        moveFragment.targetTag = null;
        String string = mapActivity.getString(R.string.continue_button);
        moveFragment.getArgs().putString("ACTION_DONE_TEXT_ARG", string);
        // This flag is true only when the chosen item is menu_map_game.
        moveFragment.getArgs().putBoolean("ACTION_DONE_DISABLED_OFFLINE_ARG", mapActivity.newMapObjectMenuItemId == R.id.menu_map_game);
        moveFragment.getArgs().putSerializable("OBJECT_MOVED_EVENT_CLASS_ARG", MapEvent.NewMapObjectMoved.class);
        u7_2.g(mapActivity.getSupportFragmentManager(), moveFragment, MapActivity.NEW_MAP_OBJECT_TAG);
    }

    @Override
    public void run(Object obj) {
        MapboxMap.t((QueryRenderedFeaturesetFeaturesCallback) this.mapActivity, (TypedFeaturesetDescriptor) this.point, (List) obj);
    }
}
