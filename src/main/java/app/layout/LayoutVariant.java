/*
 * Turns one Variant element into a constraint-set id and up to four size bounds, then tests a
 * width and height against those bounds. The constructor reads the attributes through
 * Xml.asAttributeSet, so the parser must be positioned on that element when it is called. The
 * bounds are resolved with TypedArray.getDimension, which gives pixels, so matches expects pixel
 * sizes too.
 */
package app.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Xml;

import androidx.constraintlayout.widget.R;

import org.xmlpull.v1.XmlPullParser;

/**
 * One Variant of a StateSet State: the id of the constraint set used while the size is within the region bounds
 * (each bound is optional).
 */
public final class LayoutVariant {
    /**
     * NaN means the bound was not given, and matches skips any NaN bound. A Variant with no region
     * attributes therefore matches every size.
     */
    public float minWidth = Float.NaN;
    public float minHeight = Float.NaN;
    public float maxWidth = Float.NaN;
    public float maxHeight = Float.NaN;
    /**
     * Stays -1 when the element has no constraints attribute.
     */
    public int constraintSetId = -1;

    public LayoutVariant(Context context, XmlPullParser parser) {
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.Variant);
        int count = a.getIndexCount();
        // Only the attributes present in the XML are visited, so absent ones keep their NaN or -1
        // defaults.
        for (int i = 0; i < count; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.Variant_constraints) {
                constraintSetId = a.getResourceId(attr, constraintSetId);
            } else if (attr == R.styleable.Variant_region_heightLessThan) {
                maxHeight = a.getDimension(attr, maxHeight);
            } else if (attr == R.styleable.Variant_region_heightMoreThan) {
                minHeight = a.getDimension(attr, minHeight);
            } else if (attr == R.styleable.Variant_region_widthLessThan) {
                maxWidth = a.getDimension(attr, maxWidth);
            } else if (attr == R.styleable.Variant_region_widthMoreThan) {
                minWidth = a.getDimension(attr, minWidth);
            }
        }
        // The TypedArray goes back to the framework's pool here and must not be read afterwards.
        a.recycle();
    }

    /**
     * Every given bound is inclusive. For example, with minWidth 600 and maxWidth 900, width 599
     * fails, and both 600 and 900 pass.
     */
    public boolean matches(float width, float height) {
        if (!Float.isNaN(minWidth) && width < minWidth) {
            return false;
        }
        if (!Float.isNaN(minHeight) && height < minHeight) {
            return false;
        }
        if (!Float.isNaN(maxWidth) && width > maxWidth) {
            return false;
        }
        return Float.isNaN(maxHeight) || height <= maxHeight;
    }
}
