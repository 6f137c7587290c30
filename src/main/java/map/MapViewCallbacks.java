package map;

/**
 * Marks the fragment that shows the hunting map (HuntingMapFragment). It declares no members: the
 * map's own callbacks are reached through the fragment itself.
 */
public interface MapViewCallbacks {
}
