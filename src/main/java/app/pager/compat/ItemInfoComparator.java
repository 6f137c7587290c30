/*
 * Orders ItemInfo records by ascending position. For example, positions 3 and 1 compare as 2, so 1
 * sorts first.
 */
package app.pager.compat;

import java.util.Comparator;

public final class ItemInfoComparator implements Comparator {
    @Override
    public final int compare(Object o, Object o2) {
        ItemInfo ii = (ItemInfo) o;
        ItemInfo ii2 = (ItemInfo) o2;
        return ii.position - ii2.position;
    }
}
