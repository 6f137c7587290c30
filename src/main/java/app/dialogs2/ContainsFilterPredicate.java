/*
 * A filter function that returns true when a MapObjectHolder's lowercased name contains the given
 * filter; a null name never matches.
 */
package app.dialogs2;

import app.selection.MapObjectHolder;

public final class ContainsFilterPredicate implements androidx.arch.core.util.Function {
    public final String filter;

    public ContainsFilterPredicate(String filter) {

        this.filter = filter;
    }

    @Override
    public final Object apply(Object obj) {

        String name = ((MapObjectHolder) obj).name;

        // Only the name is lowercased. The filter is used exactly as given.
        return name != null
                && name.toLowerCase().contains(filter);
    }
}
