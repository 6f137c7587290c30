/*
 * Wraps a Long as a BaseKey by passing it to the superclass constructor.
 */
package app.keys;

import core.BaseKey;

public final class LongKey extends BaseKey {
	public LongKey(Long n) {
		super(n);
	}
}
