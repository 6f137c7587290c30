/*
 * Adds two outlets for a finished move: the chosen point goes back to the target fragment as a
 * RESULT_OK intent, and an event class named in the arguments is instantiated and posted on the
 * app event bus.
 */
package renmelor;

import android.app.Activity;
import android.content.Intent;

import com.application.hunting.events.map.MapEvent;
import com.mapbox.geojson.Point;

import di.AppComponent;

public class RenmeLorEventFragment extends RenmeLorLightFragment {
    /**
     * The extra key is namespaced with the canonical class name; readers of the result intent need
     * this exact key.
     */
    public static final String NEW_LOCATION_RESULT_KEY = RenmeLorEventFragment.class.getCanonicalName() + ".NEW_LOCATION_RESULT";

    // Returns the new location to the target fragment and posts the configured "moved" event
    @Override
    public final void finishWithPoint(Point newLocation) {
        if (getTargetFragment() != null) {
            Intent intent = new Intent();
            intent.putExtra(NEW_LOCATION_RESULT_KEY, newLocation);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        }

        // getArguments() must be non-null here; with no event class argument, only the target
        // result, if any, is delivered.
        Class movedEventClass = (Class) getArguments().getSerializable("OBJECT_MOVED_EVENT_CLASS_ARG");
        if (movedEventClass != null) {
            MapEvent.MapObjectMoved event;
            try {
                // The class needs an accessible no-argument constructor; any instantiation failure
                // is rethrown unchecked.
                event = (MapEvent.MapObjectMoved) movedEventClass.newInstance();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            event.setNewLocation(newLocation);
            AppComponent.getInstance().getEventBus().post(event);
        }
    }
}
