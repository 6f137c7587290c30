/*
 * Hands the given Long unchanged to BaseKey's constructor, adding nothing else.
 */
package v3;

import core.BaseKey;

public final class LongValueHolder extends BaseKey {

    public LongValueHolder(final Long v) {
        super(v);
    }
}
