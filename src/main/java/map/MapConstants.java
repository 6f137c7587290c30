/*
 * Holds static map styling values: colors, widths, dash patterns, opacities, density-scaled sizes,
 * zoom scale helpers, a distance-to-zoom table and refresh intervals. Static initializers run in
 * textual order, so each alias below must stay after the field it copies or it would read null.
 */
package map;

import static com.application.hunting.map.ColorEnum.BLACK;

import com.application.hunting.EasyhuntApp;
import com.mapbox.bindgen.Value;

import app.map.style.PrefZoomScales;
import app.map.style.ZoomScales;

import java.util.Arrays;
import java.util.List;

/**
 * Constants class for map related stuff
 */
public abstract class MapConstants {

    public static final String BLACK_COLOR_NAME = BLACK.getColorName();

    /**
     * Boxed Float; HALO_WIDTH reuses it, so both stay equal.
     */
    public static final Float STROKE_WIDTH = 1.3f;

    /**
     * Static initializers read EasyhuntApp.appContext, so it must be set before this class loads. The
     * value is 18 × density, truncated: at density 2.75 it is 49.
     */
    public static final int ICON_SIZE = (int) (18 * EasyhuntApp.appContext.getResources().getDisplayMetrics().density);
    public static final String LABEL_COLOR_NAME = BLACK.getColorName();
    public static final String TEXT_COLOR_NAME = BLACK.getColorName();
    public static final Float HALO_WIDTH = STROKE_WIDTH;
    /**
     * Not truncated like ICON_SIZE, so density 2.75 gives 5.5.
     */
    public static final float OFFSET_DP = (2 * EasyhuntApp.appContext.getResources().getDisplayMetrics().density);
    public static final String BLACK_COLOR = BLACK.toString();
    /**
     * Arrays.asList returns fixed-size lists, so adding or removing elements throws
     * UnsupportedOperationException.
     */
    public static final List<Value> DASH_ARRAY_LONG =
            Arrays.asList(Value.valueOf(3.0), Value.valueOf(3.0));

    public static final List<Value> DASH_ARRAY_LONG_ALT =
            Arrays.asList(Value.valueOf(3.0), Value.valueOf(3.0));

    public static final List<Value> DASH_ARRAY_SHORT =
            Arrays.asList(Value.valueOf(2.0), Value.valueOf(2.0));

    public static final Float DEFAULT_OPACITY = 1f;
    public static final Float ZERO_OPACITY = 0f;
    /**
     * MIN, MID, LOW, FAINT, SOFT and DEFAULT_ALPHA all resolve to 0f, while MAX and STRONG resolve
     * to 1f.
     */
    public static final Float MIN_OPACITY = ZERO_OPACITY;
    public static final Float TEXT_SIZE = 10.9f;
    public static final Float MAX_OPACITY = DEFAULT_OPACITY;
    public static final Float MID_OPACITY = MIN_OPACITY;
    public static final Float LOW_OPACITY = MID_OPACITY;
    public static final Float FAINT_OPACITY = LOW_OPACITY;
    public static final Float STRONG_OPACITY = MAX_OPACITY;
    public static final Float SOFT_OPACITY = FAINT_OPACITY;
    public static final Float HIGH_OPACITY = 0.8f;
    public static final Float MEDIUM_OPACITY = 0.7f;
    public static final Float DEFAULT_ALPHA = SOFT_OPACITY;
    public static final LocationStore STORE_SERIALIZER = LocationStore.INSTANCE;
    public static final ZoomScales DEFAULT_CONVERTER = new ZoomScales();
    public static final PrefZoomScales DEFAULT_CODEC = new PrefZoomScales();

    /**
     * Paired by index with ZOOM_LEVELS, both nine long: DISTANCES[2] 150 goes with zoom 12, and
     * larger distances get smaller zooms.
     */
    public static final int[] DISTANCES = new int[]{30, 80, 150, 300, 500, 1000, 2000, 5000, 10000};
    public static final float[] ZOOM_LEVELS = new float[]{13.5f, 12.5f, 12, 11, 10, 8.5f, 7.5f, 6, 4};

    /**
     * Seven ascending values, from 10 to 1440.
     */
    public static final List<Integer> REFRESH_INTERVALS_MINUTES = Arrays.asList(10, 30, 60, 120, 240, 600, 1440);
}
