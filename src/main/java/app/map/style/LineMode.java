/*
 * Single-value enum; LineLayer.updateLayer checks ARROW_LINE to force a butt line cap.
 */
package app.map.style;

/**
 * How a line layer draws its lines, beyond what the layer style sets.
 */
public enum LineMode {
    ARROW_LINE
}
