package map;

/**
 * Marks the activity that hosts the hunting map (MapActivity). Fragments and callbacks test their
 * host against it before reaching for the map.
 */
public interface MapEventListener {
}
