/*
 * BaseKey subtype holding a Long key, distinct in type from the sibling keys.
 */
package app.map.keys;

import core.BaseKey;

public final class UserKey extends BaseKey {

    public UserKey(Long key) {
        super(key);
    }
}
