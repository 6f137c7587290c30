/*
 * Keeps a process-wide list of every Flag constructed. Each Flag registers itself from its
 * constructor and answers its default value.
 */
package app.measurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The measurement flags. Every flag adds itself to {@link #all} when its holder class is
 * initialized, so reading {@code all} first makes sure the registry exists.
 */
public final class Flags {

    /**
     * The list is synchronized so flags created on different threads can register together;
     * iterating over it still needs a lock on the list.
     */
    public static final List all = Collections.synchronizedList(new ArrayList());

    private Flags() {
    }

    /**
     * One flag and its value. The service that would override flag values is not part of
     * the app, so each flag answers its default.
     */
    public static final class Flag {
        public final Object defaultValue;

        public Flag(Object defaultValue) {
            this.defaultValue = defaultValue;
            // Every instance is added, so two flags with equal defaults both appear.
            all.add(this);
        }

        /** The current value. */
        public Object b() {
            return defaultValue;
        }
    }
}
