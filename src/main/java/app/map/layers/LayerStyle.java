/*
 * A mutable holder of per-layer settings. Each layer kind fills the instance it gets from
 * getLayerStyle, in its constructor or in build, and its updateLayer or getLayerProperties reads
 * it back when installing.
 */
package app.map.layers;

import java.util.List;

import app.map.style.IconMode;
import app.map.style.LineMode;
import mapstyle.LineCap;
import mapstyle.LineJoin;
import mapstyle.TextAnchor;
import mapstyle.TextJustify;

/**
 * Settings a layer is installed with. layerName is the layer it is placed next to and visible
 * tells whether it goes above (true) or below it. The other fields are read by the layer kinds
 * under the keys their updateLayer writes, which are not always the keys the names suggest.
 */
public final class LayerStyle {
    public String layerName;
    public boolean visible;
    /**
     * Elements must be bindgen Value objects because LineLayer casts the list to List<Value>; null
     * or empty means no dashes.
     */
    public List dashArray;
    public LineCap lineCap;
    public LineJoin lineJoin;
    public LineMode lineMode;
    public IconMode iconMode;
    public List textOffset;
    public Float iconSize;
    public TextJustify textJustify;
    public TextAnchor textAnchor;
    public Float textLetterSpacing;
    public String textFont;
    public Float textMaxWidth;
    public Boolean allowTextOverlap;
    public Float opacity;
    /**
     * OrtoLayer reads this as its raster tileSize, and its build sets it to 256.
     */
    public int symbolSortKey;
    public Float iconRotate;
    public Float textSize;
    public Float iconOpacity;
    public Float textOpacity;
    public Float textRotate;
}
