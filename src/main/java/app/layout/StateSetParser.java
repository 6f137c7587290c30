/*
 * Reads the StateSet section of a layout description into states keyed by id, each holding its
 * variants, and answers which constraint set id a state resolves to. The constructor first takes
 * the default state id from the tag's styled attributes. It then walks forward to the StateSet end
 * tag, which leaves the caller's parser positioned on that tag. findConstraintSetId only reads
 * states and tests variants at the point (-1, -1).
 */
package app.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;
import android.util.Xml;
import android.view.View;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class StateSetParser {
    public final SparseArray<LayoutState> states = new SparseArray<>();

    /**
     * Stays View.NO_ID unless the tag carries the attribute at index 0 of
     * ConstraintAttrs.styleableAttrs.
     */
    public int defaultStateId = View.NO_ID;


    public StateSetParser(Context context, XmlResourceParser descriptionXml) {
        // The parser's current tag supplies these attributes, so the caller must position the
        // parser on the StateSet tag before constructing.
        TypedArray typedArray = context.obtainStyledAttributes(Xml.asAttributeSet(descriptionXml), ConstraintAttrs.styleableAttrs);
        int attrCount = typedArray.getIndexCount();
        for (int i = 0; i  < attrCount; i++) {
            int attr = typedArray.getIndex(i);
            // getIndex gives the position within styleableAttrs, so 0 means the first declared
            // attribute.
            if (attr == 0) {
                defaultStateId = typedArray.getResourceId(attr, defaultStateId);
            }
        }

        try {
            LayoutState state = null;
            int eventType = descriptionXml.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch(eventType) {
                    case XmlPullParser.START_TAG: {
                        String tagName = descriptionXml.getName();
                        switch (tagName) {
                            case "LayoutDescription":
                            case "StateSet":
                                break;
                            case "State":
                                state = new LayoutState(context, descriptionXml);
                                states.put(state.id, state);
                                break;
                            case "Variant":
                                LayoutVariant layoutVariant = new LayoutVariant(context, descriptionXml);
                                // A Variant seen before any State is dropped.
                                if (state != null) {
                                    state.variants.add(layoutVariant);
                                }
                                break;
                        }
                        break;
                    }
                    case XmlPullParser.END_TAG: {
                        String tagName = descriptionXml.getName();
                        switch (tagName) {
                            case "StateSet":
                                // Returning here stops at the end of the StateSet and leaves later
                                // tags for the caller.
                                return;
                        }
                        break;
                    }
                    case XmlPullParser.START_DOCUMENT: {
                        descriptionXml.getName();
                        break;
                    }
                }

                eventType = descriptionXml.next();
            }
        } catch (XmlPullParserException e) {
            // A parse failure ends the walk; states read so far remain.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the constraint set id of the first variant that matches (-1, -1), or the state's
     * default set id when none matches. Returns -1 when the state is absent.
     */
    public int findConstraintSetId(int stateId) {
        // For -1 the lowest-keyed state is used. On this path a state with no matching variant
        // yields -1 rather than its default set id.
        if (-1 == stateId) {
            LayoutState state;
            if (stateId == -1) {
                state = states.valueAt(0);
            } else {
                state = states.get(-1);
            }
            if (state != null) {
                int targetIndex = -1;

                ArrayList<LayoutVariant> variants = state.variants;
                for (int x = 0; x < variants.size(); x++) {
                    if (variants.get(x).matches(-1.0f, -1.0f)) {
                        targetIndex = x;
                        break;
                    }
                }
                if (-1 == targetIndex) {
                    return -1;
                }
                if (targetIndex == -1) {
                    return state.defaultConstraintSetId;
                } else {
                    return variants.get(targetIndex).constraintSetId;
                }
            }
        } else {
            // A stateId not in states gives null and falls through to -1.
            LayoutState state = states.get(stateId);
            if (state != null) {
                int targetIndex = -1;

                ArrayList<LayoutVariant> variants = state.variants;
                for (int x = 0; x < variants.size(); x++) {
                    if (variants.get(x).matches(-1.0f, -1.0f)) {
                        targetIndex = x;
                        break;
                    }
                }
                if (targetIndex == -1) {
                    return state.defaultConstraintSetId;
                } else {
                    return variants.get(targetIndex).constraintSetId;
                }
            }
        }
        return -1;
    }
}
