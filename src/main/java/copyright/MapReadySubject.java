/*
 * Holds the latest map in a behaviour subject and hands it out as a flowable.
 */
package copyright;

import com.mapbox.maps.MapboxMap;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

/**
 * Publishes the map each time it is ready or its camera settled, for the copyright text and other
 * readers of the visible map. A new subscriber gets the latest map at once.
 */
public final class MapReadySubject {
    /**
     * Serialized so that maps pushed from different threads reach subscribers one at a time.
     */
    public final Subject<MapboxMap> subject = BehaviorSubject.<MapboxMap>create().toSerialized();

    public final Flowable<MapboxMap> toFlowable() {
        // With LATEST, a slow reader skips the intermediate maps and gets the newest one.
        return subject.toFlowable(BackpressureStrategy.LATEST);
    }
}
