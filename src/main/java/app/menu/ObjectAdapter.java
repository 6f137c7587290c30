/*
 * Adapter for lists whose elements are already SelectionItem objects.
 */
package app.menu;

import java.util.List;

import app.selection.SelectionAdapter;
import app.selection.SelectionItem;
import app.selection.SelectionListener;

public final class ObjectAdapter extends SelectionAdapter {

    public ObjectAdapter(List items, int layoutId, SelectionListener listener) {
        super(items, layoutId, listener);
    }

    @Override
    public SelectionItem createItem(Object item) {
        // A plain cast, so any other element type throws ClassCastException and null stays null.
        return (SelectionItem) item;
    }


}
