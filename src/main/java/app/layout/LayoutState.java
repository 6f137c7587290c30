/*
 * Reads the id and constraints attributes of one State tag, like ConstraintState but keeping only
 * the referenced id and never loading a constraint set.
 */
package app.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Xml;

import androidx.constraintlayout.widget.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

/**
 * One State of a StateSet: its id, the id of its default constraint set and its variants.
 */
public final class LayoutState {
    public int id = -1;
    public int defaultConstraintSetId = -1;
    public final ArrayList<LayoutVariant> variants = new ArrayList<>();

    public LayoutState(Context context, XmlPullParser parser) {
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.State);
        int count = a.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.State_android_id) {
                id = a.getResourceId(attr, id);
            } else if (attr == R.styleable.State_constraints) {
                // The resource id is kept whatever its type, and stays -1 when the attribute is
                // missing.
                defaultConstraintSetId = a.getResourceId(attr, defaultConstraintSetId);
            }
        }
        // Recycling returns the array to the shared pool, so it must not be read afterwards.
        a.recycle();
    }
}
