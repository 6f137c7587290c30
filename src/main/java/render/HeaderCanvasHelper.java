package render;

/**
 * Draws a sticky header onto the canvas. The decoration does the drawing itself, so the helper
 * holds no state.
 */
public final class HeaderCanvasHelper {
}
