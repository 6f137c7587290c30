/*
 * Distinct key type wrapping a Long; all behaviour comes from BaseKey.
 */
package app.map.keys;

import core.BaseKey;

public final class MarkerKey extends BaseKey {

    public MarkerKey(Long key) {
        super(key);
    }
}
