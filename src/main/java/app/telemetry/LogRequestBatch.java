/*
 * Holds a backend name and the list of log events bound for it, both kept exactly as passed.
 */
package app.telemetry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogRequestBatch {

    public final String backendName;

    public final List events;

    public static final int NO_FLAGS = 0;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public LogRequestBatch(String backendName, List events) {
        this.backendName = backendName;
        this.events = events;
    }

}
