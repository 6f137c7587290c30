/*
 * A read-only model with private fields and getters only. The counts are primitive ints, so an
 * absent value reads as 0. id is a boxed Long and may be null, and latestImage may also be null
 * when unset.
 */
package gamecamera;

/**
 * A game camera's summary (mmap/game-camera-info/{id}): image counts and its newest image.
 */
public class GameCameraInfo {

    private Long id;
    private String name;
    private int totalImages;
    private int imagesToday;
    private LatestImage latestImage;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTotalImages() {
        return totalImages;
    }

    public int getImagesToday() {
        return imagesToday;
    }

    public LatestImage getLatestImage() {
        return latestImage;
    }

    /** The newest image: where to load it and when it was taken (seconds since the epoch). */
    public static class LatestImage {

        private String url;
        /**
         * A primitive long, so it reads as 0 when unset.
         */
        private long takenAt;

        public String getUrl() {
            return url;
        }

        public long getTakenAt() {
            return takenAt;
        }
    }
}
