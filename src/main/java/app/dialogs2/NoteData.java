/*
 * An event payload that carries a note's map location and its text.
 */
package app.dialogs2;

import com.mapbox.geojson.Point;

public final class NoteData {
    public Point location;
    public String text;
}
