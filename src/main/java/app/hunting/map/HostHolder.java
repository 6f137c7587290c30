package app.hunting.map;

import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.gestures.OnMapClickListener;

/**
 * Holds one map fragment, which is fixed at construction.
 */
public final class HostHolder implements OnMapClickListener {

    public final HuntingMapFragment host;

    public HostHolder(HuntingMapFragment huntingMapFragment) {
        this.host = huntingMapFragment;
    }

    /** A tap on the map: the markers under it are looked up (MapTapQuery). */
    @Override
    public boolean onMapClick(Point point) {
        return new MapTapQuery(host).query(point);
    }
}
