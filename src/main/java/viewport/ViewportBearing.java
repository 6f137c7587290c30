package viewport;

/**
 * How the camera's bearing is chosen while the viewport follows the location puck.
 */
public interface ViewportBearing {
}
