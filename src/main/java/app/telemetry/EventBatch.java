/*
 * Immutable holder for a batch of events bound for a named backend, carrying the batch priority
 * and the encoder for its events. The constructor takes the backend name last and stores the
 * events list itself, without copying it or checking it.
 */
package app.telemetry;

import com.google.android.datatransport.Priority;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventBatch {

    public final String backendName;
    public final Priority priority;
    public final List events;
    public final EventEncoder encoder;
    public static final int NO_FLAGS = 0;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public EventBatch(
            Priority priority,
            List events,
            EventEncoder encoder,
            String backendName) {
        this.priority = priority;
        this.events = events;
        this.encoder = encoder;
        this.backendName = backendName;
    }

}
