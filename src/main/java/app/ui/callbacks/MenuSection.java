package app.ui.callbacks;

import java.util.ArrayList;

import common.ItemCallback;
import common.ItemSource;

/**
 * Menu section made of a source, a name, values and a callback. All fields are public and mutable.
 */
public final class MenuSection {

    public ItemSource source;

    public String name;

    public ArrayList values;

    public ItemCallback callback;

    public MenuSection(ItemSource itemSource, String str, ArrayList arrayList, ItemCallback itemCallback) {
        this.source = itemSource;
        this.name = str;
        this.values = arrayList;
        this.callback = itemCallback;
    }

    /**
     * Leaves every field null.
     */
    public MenuSection() {
    }
}
