/*
 * Attribute id arrays that font-family resources are read against. A reader obtains the styled
 * values with one of these arrays and then looks each value up by its position in that same array.
 * Reordering, inserting or removing an entry therefore shifts every later index the reader depends
 * on.
 */
package attrs;

import com.application.hunting.R;

/**
 * Attribute sets read from font-family resources, in the order AppUtils reads their indexes.
 */
public final class FontStyleable {
    /**
     * 0 authority, 1 certificates, 2 fallback query, 3 fetch strategy, 4 fetch timeout, 5 package,
     * 6 query, 7 system font family. The linked resources declare no fallback-query attribute, so
     * that slot never holds a value.
     */
    public static final int[] FONT_FAMILY = {
            R.attr.fontProviderAuthority,
            R.attr.fontProviderCerts,
            0,
            R.attr.fontProviderFetchStrategy,
            R.attr.fontProviderFetchTimeout,
            R.attr.fontProviderPackage,
            R.attr.fontProviderQuery,
            R.attr.fontProviderSystemFontFamily
    };

    /**
     * The platform attributes (0 font, 1 weight, 2 style, 3 ttcIndex, 4 variation settings)
     * followed by the app's own (5 font, 6 style, 7 variation settings, 8 weight, 9 ttcIndex).
     */
    public static final int[] FONT_FAMILY_FONT = {
            android.R.attr.font,
            android.R.attr.fontWeight,
            android.R.attr.fontStyle,
            android.R.attr.ttcIndex,
            android.R.attr.fontVariationSettings,
            R.attr.font,
            R.attr.fontStyle,
            R.attr.fontVariationSettings,
            R.attr.fontWeight,
            R.attr.ttcIndex
    };

    /**
     * No instances are made; both arrays are reached statically.
     */
    private FontStyleable() {
    }
}
