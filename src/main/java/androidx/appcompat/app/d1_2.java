/*
 * Builds an IllegalStateException without throwing it; the message appends the list entry's
 * toString, and the caller throws it.
 */
package androidx.appcompat.app;

import java.util.List;

/**
 * Moved here by the shrinker: the error thrown when the system-bar monitor (app.overlay) finds a
 * registered record it has no handler for. The shrinker found no such handler in the app, so every
 * walk over a non-empty list ends here.
 */
public final class d1_2 {

    private d1_2() {
    }

    /** The exception for the entry at index of list. */
    public static IllegalStateException a(int index, List list) {
        // list.get(index) runs first, so an index outside the list throws
        // IndexOutOfBoundsException instead.
        return new IllegalStateException("No handler for overlay record " + list.get(index));
    }
}
