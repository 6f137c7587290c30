/*
 * Wraps one StyleHolder; StyleHolder creates it around itself in its constructor.
 */
package app.map.layers;

/**
 * What a pulse animator reaches its layer through. The animator keeps it only weakly.
 */
public final class MapHolder {
    public final StyleHolder styleHolder;

    public MapHolder(StyleHolder styleHolder) {
        this.styleHolder = styleHolder;
    }
}
