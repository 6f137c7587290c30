/*
 * Compares two result holders in three steps: their type's search results order, then whether a
 * name is missing, then the names themselves. Any object that is not a MapObjectHolder makes the
 * cast throw.
 */
package dialogs;

import app.selection.MapObjectHolder;

import java.util.Comparator;

/**
 * Orders the map search results: by the search order of their type (grounds, stands, users,
 * dogs, labels), then by name ignoring case, with nameless objects last. The kind picks the list
 * being sorted; the map search (kind 0) is the only one.
 */
public final class ObjectTypeComparator implements Comparator<Object> {
    public final int kind;

    public ObjectTypeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        MapObjectHolder holder1 = (MapObjectHolder) first;
        MapObjectHolder holder2 = (MapObjectHolder) second;
        int order = Integer.compare(holder1.type.getSearchResultsOrder(), holder2.type.getSearchResultsOrder());
        if (order != 0) {
            return order;
        }
        if (holder1.name == null || holder2.name == null) {
            // Example: a null name against "Ada" gives 1, so the nameless holder sorts after it,
            // and two null names compare equal.
            return holder1.name == null ? (holder2.name == null ? 0 : 1) : -1;
        }
        return holder1.name.compareToIgnoreCase(holder2.name);
    }
}
