/*
 * Holds one screen's presenters in a mutable string-keyed map; the values are untyped, so callers
 * cast them.
 */
package presenterstore;

import java.util.HashMap;

/**
 * The presenters of one screen, by key. A screen creates its store once and hands it out through
 * CalendarCallbacks.getPresenterStore.
 */
public final class CellCustomizer {
    public final HashMap<String, Object> presenters = new HashMap<>();
}
