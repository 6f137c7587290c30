/*
 * Gives Long keys a separate type; everything else is inherited from BaseKey.
 */
package app.map.keys;

import core.BaseKey;

public final class TrackerKey extends BaseKey {

    public TrackerKey(Long key) {
        super(key);
    }
}
