/*
 * Holds one camera photo with getters only, so its fields keep the values the object was built
 * with. Two getters are derived: one formats the timestamp, the other exposes the id as the paging
 * cursor.
 */
package camera;

import org.joda.time.DateTime;

/**
 * One game-camera photo: full image and thumbnail URLs, an optional description and the time it
 * was taken (seconds since the epoch).
 */
public class CameraPhoto {

    private long id;
    private String imageUrl;
    private String thumbnailUrl;
    private String description;
    private long takenAt;

    public long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getDescription() {
        return description;
    }

    public long getTakenAt() {
        return takenAt;
    }

    /** The time of day the photo was taken, e.g. "07:42". */
    public String getTimeText() {
        // takenAt counts seconds, so it is multiplied by 1000 for Joda's millisecond constructor,
        // and the 1000L keeps the product in long. For example, 60 becomes 60000 ms, one minute
        // after the epoch, formatted in the default time zone.
        return new DateTime(takenAt * 1000L).toString("HH:mm");
    }

    /** The next page of older photos starts after this one: its id is the currentImageId. */
    public int getPage() {
        return (int) id;
    }
}
