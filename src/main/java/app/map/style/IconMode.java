/*
 * Single-value enum; ARROW_HEAD is the only icon mode defined.
 */
package app.map.style;

/**
 * Which icon a symbol layer draws at its points.
 */
public enum IconMode {
    ARROW_HEAD
}
