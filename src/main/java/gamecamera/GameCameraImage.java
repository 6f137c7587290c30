/*
 * A model with private fields and getters only, so nothing in this class sets them; the date is a
 * boxed Long and may be null.
 */
package gamecamera;

import java.util.List;

import camera.CameraPhoto;

/**
 * One day of a game camera's images (mmap/game-camera-images/{id}): the day, in seconds since the
 * epoch, and its photos.
 */
public class GameCameraImage {

    private Long date;
    private List<CameraPhoto> photos;

    public Long getDate() {
        return date;
    }

    public List<CameraPhoto> getPhotos() {
        return photos;
    }
}
