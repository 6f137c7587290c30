/*
 * Wraps a Long key in its own BaseKey subtype and adds no members.
 */
package app.map.keys;

import core.BaseKey;

public final class ObserverRegistry extends BaseKey {

    public ObserverRegistry(Long key) {
        super(key);
    }
}
