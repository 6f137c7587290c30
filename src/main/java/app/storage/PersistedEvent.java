/*
 * Holds a stored event together with its row id and its transport context; equality and hashing
 * use all three fields.
 */
package app.storage;

public final class PersistedEvent {

    public final long id;
    public final com.google.android.datatransport.runtime.TransportContext transportContext;
    public final com.google.android.datatransport.runtime.EventInternal event;

    public PersistedEvent(long id, com.google.android.datatransport.runtime.TransportContext transportContext, com.google.android.datatransport.runtime.EventInternal event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public String toString() {
        return "PersistedEvent{"
                + "id="
                + id
                + ", transportContext="
                + transportContext
                + ", event="
                + event
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PersistedEvent) {
            PersistedEvent that = (PersistedEvent) o;
            // This object's transportContext and event must be non-null, since equals is called on
            // them directly.
            return (this.id == that.id)
                    && (this.transportContext.equals(that.transportContext))
                    && (this.event.equals(that.event));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // As in EventStoreConfig, the id's halves are folded to an int, then each field is
        // combined by XOR and multiplication by 1000003.
        return (((int) ((id >>> 32) ^ id) ^ 1000003) * 1000003 ^ transportContext.hashCode()) * 1000003
                ^ event.hashCode();
    }
}
