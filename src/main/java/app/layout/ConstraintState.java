/*
 * Parses the attributes of one State tag, at the parser's current position, into an id and a
 * constraint set reference. Variants are not read here; the list starts empty and is left for
 * whoever parses the nested tags.
 */
package app.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Xml;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

/**
 * One State of a layout description: its id, the constraint set it uses by default (loaded when
 * the constraints attribute names a layout) and its variants.
 */
public final class ConstraintState {
    /**
     * -1 marks an attribute that was absent.
     */
    public int id = -1;
    public int constraintSetId = -1;
    public ConstraintSet defaultConstraintSet;
    public final ArrayList<StateVariant> variants = new ArrayList<>();

    public ConstraintState(Context context, XmlPullParser parser) {
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.State);
        int count = a.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = a.getIndex(i);
            // getIndexCount covers only attributes actually present, so missing ones keep their -1
            // defaults.
            if (attr == R.styleable.State_android_id) {
                id = a.getResourceId(attr, id);
            } else if (attr == R.styleable.State_constraints) {
                constraintSetId = a.getResourceId(attr, constraintSetId);
                // Only a layout reference is cloned into a ConstraintSet at once; for any other
                // resource type only the id is kept and defaultConstraintSet stays null.
                if ("layout".equals(context.getResources().getResourceTypeName(constraintSetId))) {
                    defaultConstraintSet = new ConstraintSet();
                    defaultConstraintSet.clone(context, constraintSetId);
                }
            }
        }
        // The TypedArray must be recycled once it has been read.
        a.recycle();
    }
}
