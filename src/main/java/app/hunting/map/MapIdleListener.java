/*
 * Each time the map reports idle, pushes the fragment's current MapboxMap onto mapReadySubject's
 * subject for its subscribers.
 */
package app.hunting.map;

import androidx.annotation.NonNull;

import com.mapbox.maps.MapIdle;
import com.mapbox.maps.MapIdleCallback;

public final class MapIdleListener implements MapIdleCallback {
    public final MapBaseFragment fragment;

    public MapIdleListener(MapBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run(@NonNull MapIdle mapIdle) {
        fragment.mapReadySubject.subject.onNext(fragment.mapView.getMapboxMap());
    }
}
