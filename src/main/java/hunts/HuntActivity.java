/*
 * Request and response types for uploading one hunting report item. The request wraps the item
 * together with whether it is new, and that flag tells the caller which endpoint to use. The
 * response carries the stored item and its id, and both are filled only by deserialisation because
 * there are no setters.
 */
package hunts;

import com.application.hunting.dao.EHHuntingReportItem;

/**
 * The "body" part of an activity upload (mhunts/{id}/activity/create|update): one report item,
 * an observation or a shot game. Its photo travels as the "file" part.
 */
public class HuntActivity {

    /**
     * The same item object the caller passed in, not a copy.
     */
    private final EHHuntingReportItem item;
    /** A new item (create) rather than a change to a stored one; decides the endpoint, not sent. */
    private final transient boolean newItem;

    public HuntActivity(EHHuntingReportItem item, boolean newItem) {
        this.item = item;
        this.newItem = newItem;
    }

    public EHHuntingReportItem getItem() {
        return item;
    }

    public boolean isNewItem() {
        return newItem;
    }

    /** The answer to an activity upload: the item as stored, with its id. */
    public static class ApiResponseWrapper {

        /**
         * Null when the answer has no id field.
         */
        private Long id;
        private EHHuntingReportItem item;

        public Long getId() {
            return id;
        }

        public EHHuntingReportItem getItem() {
            return item;
        }
    }
}
