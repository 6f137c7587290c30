/*
 * Orders Long values from largest to smallest by reversing the arguments to compareTo.
 */
package app.gamecamera;

import java.util.Comparator;

public final class DescendingLongComparator implements Comparator {
	@Override
	public final int compare(Object o, Object o2) {
		Long l1 = (Long) o;
		Long l2 = (Long) o2;
		return l2.compareTo(l1);
	}
}
