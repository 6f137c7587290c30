/*
 * Constant font list for map text layers, wrapped as Mapbox bindgen Values.
 */
package map;

import com.mapbox.bindgen.Value;

import java.util.Arrays;
import java.util.List;

/**
 * The font stack map labels are drawn with. Arrays.asList gives a fixed-size list.
 */
public abstract class MapResources {

    /**
     * Fallback order: glyphs missing from the first font come from the second.
     */
    public static final List<Value> values =
            Arrays.asList(Value.valueOf("Open Sans Semibold"), Value.valueOf("Arial Unicode MS Regular"));
}
