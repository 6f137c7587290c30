/*
 * Singleton that holds one weak reference to the map activity; each attach call replaces it.
 */
package map;

import com.application.hunting.activities.MapActivity;

import java.lang.ref.WeakReference;

/**
 * Holds the map activity while it exists: attached in its onCreate, cleared with null in its
 * onDestroy. Weakly held, so a finished activity is never kept alive.
 */
public final class MapLifecycleHolder {
    public static final MapLifecycleHolder INSTANCE = new MapLifecycleHolder();

    /**
     * Starts as an empty reference, so a read before attach gives null.
     */
    private WeakReference<MapActivity> activity = new WeakReference<>(null);

    public void attach(MapActivity mapActivity) {
        // A new reference replaces the old one, and attach(null) clears it.
        activity = new WeakReference<>(mapActivity);
    }
}
