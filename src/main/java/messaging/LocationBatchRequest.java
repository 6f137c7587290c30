/*
 * Immutable request body; both fields are set once in the constructor and are only read through
 * getters.
 */
package messaging;

/**
 * The musers/messagingcounter/decrease body: which unread counter (FEED, SYLEDOR, CHAT, CALENDAR)
 * and by how much.
 */
public class LocationBatchRequest {

    private String category;
    private int count;

    public LocationBatchRequest(String category, int count) {
        this.category = category;
        this.count = count;
    }

    public String getCategory() {
        return category;
    }

    public int getCount() {
        return count;
    }
}
