/*
 * Lets map components expose a Lifecycle that follows whichever activity is currently attached.
 * getLifecycle hands out the shared registry. attachActivity moves every observer held in
 * registry.observers from the previous activity's lifecycle to the new one, so observers
 * registered once keep receiving events when the activity changes.
 */
package app.map.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.application.hunting.activities.MapActivity;

import java.util.Iterator;

public abstract class MapLifecycleBinder implements LifecycleOwner {

    public final LifecycleObservers registry = new LifecycleObservers();

    public MapLifecycleBinder() {
    }

    /**
     * Passing null detaches: observers are removed from the old lifecycle and none are re-added.
     * Attaching an activity with the same lifecycle does nothing, so no observer is added twice.
     */
    public final void attachActivity(MapActivity newActivity) {
        LifecycleObservers registry = this.registry;
        Lifecycle oldLifecycle = registry.owner;
        Lifecycle newLifecycle = newActivity != null ? newActivity.getLifecycle() : null;
        if (oldLifecycle != newLifecycle) {
            if (oldLifecycle != null) {
                Iterator iterator = registry.observers.iterator();

                while (iterator.hasNext()) {
                    LifecycleObserver obs = (LifecycleObserver) iterator.next();
                    registry.owner.removeObserver(obs);
                }
            }

            // Set before the add loop because that loop registers through registry.owner.
            registry.owner = newLifecycle;
            if (newLifecycle != null) {
                Iterator iterator = registry.observers.iterator();

                while (iterator.hasNext()) {
                    LifecycleObserver obs = (LifecycleObserver) iterator.next();
                    registry.owner.addObserver(obs);
                }
            }
        }
    }

    @Override
    public final Lifecycle getLifecycle() {
        return registry;
    }

}
