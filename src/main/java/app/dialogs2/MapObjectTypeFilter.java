/*
 * Returns Boolean true when the item, cast to MapObjectHolder, has the same type reference as the
 * constructor's; any other item class throws ClassCastException.
 */
package app.dialogs2;

import com.application.hunting.map.MapObjectType;

import app.selection.MapObjectHolder;

public final class MapObjectTypeFilter implements androidx.arch.core.util.Function {

    public final MapObjectType type;

    public MapObjectTypeFilter(MapObjectType type) {
        this.type = type;
    }

    @Override
    public Object apply(Object i) {
        return ((MapObjectHolder) i).type == type;
    }

}
