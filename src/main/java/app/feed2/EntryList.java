/*
 * Holds a list of entries and a loaded flag that starts false.
 */
package app.feed2;

import java.util.List;

public class EntryList {
    public boolean loaded = false;
    public final List entries;

    public EntryList(List entries) {
        this.entries = entries;
    }
}
