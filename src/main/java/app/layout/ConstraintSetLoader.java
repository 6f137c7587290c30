/*
 * Reads a layout description XML resource into states, their variants and standalone constraint
 * sets, then applies the set chosen for a state and a point to the given ConstraintLayout. The
 * constructor walks the XML once, filling states keyed by state id and constraintSets keyed by
 * resolved id. updateState reads states and tracks currentStateId and currentVariantIndex, so it
 * re-applies only when the selection changes. A parse error is printed and ends the walk, and
 * whatever was read before it is kept.
 */
package app.layout;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ConstraintSetLoader {
    public final ConstraintLayout constraintLayout;

    /**
     * Both start at -1, meaning no state or variant has been applied yet. Because currentStateId
     * starts at -1, a first call with stateId -1 takes the same-state path.
     */
    public int currentStateId = -1;
    public int currentVariantIndex = -1;

    public final SparseArray<ConstraintState> states = new SparseArray<>();
    public final SparseArray<ConstraintSet> constraintSets = new SparseArray<>();

    public ConstraintSetLoader(Context context, ConstraintLayout constraintLayout, int layoutDescription) {
        this.constraintLayout = constraintLayout;

        XmlResourceParser descriptionXml = context.getResources().getXml(layoutDescription);
        try {
            ConstraintState state = null;
            int eventType = descriptionXml.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch(eventType) {
                    case XmlPullParser.START_TAG: {
                        String tagName = descriptionXml.getName();
                        switch (tagName) {
                            case "layoutDescription":
                            case "StateSet":
                                break;
                            case "State":
                                // Each State becomes the parent of the Variant tags that follow
                                // it, until the next State.
                                state = new ConstraintState(context, descriptionXml);
                                states.put(state.id, state);
                                break;
                            case "Variant":
                                StateVariant stateVariant = new StateVariant(context, descriptionXml);
                                // A Variant read before any State has no parent and is dropped.
                                if (state != null) {
                                    state.variants.add(stateVariant);
                                }
                                break;
                            case "ConstraintSet":
                                // ConstraintSet tags are parsed whether or not they sit inside a
                                // State.
                                parseConstraintSet(context, descriptionXml);
                                break;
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
            // Any parse failure ends the loop here; states and sets read so far stay in place.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one ConstraintSet from the tag at the parser's position and stores it under the id
     * from its first id attribute. A tag without an id attribute is neither loaded nor stored.
     */
    public void parseConstraintSet(Context context, XmlResourceParser xmlObject) {
        ConstraintSet constraintSet = new ConstraintSet();

        int count = xmlObject.getAttributeCount();
        for (int x = 0; x < count; x++) {
            String name = xmlObject.getAttributeName(x);
            if ("id".equals(name)) {
                String value = xmlObject.getAttributeValue(x);
                int id;
                // A reference such as "@+id/panel" is resolved by the name after the slash.
                // getIdentifier returns 0, not -1, for an unknown name, so such a set is stored
                // under 0.
                if (value.contains("/")) {
                    String idName = value.substring(value.indexOf('/') + 1);
                    id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
                } else {
                    id = -1;
                }
                // Only a value without a slash reaches this branch. "@123" parses the text after
                // the first character and gives 123, while a one-character value keeps -1.
                if (id == -1) {
                    if (value.length() > 1) {
                        id = Integer.parseInt(value.substring(1));
                    }
                }
                // Loading reads the tag's attributes, and the loop stops after the first id
                // attribute.
                constraintSet.load(context, xmlObject);
                constraintSets.put(id, constraintSet);
                break;
            }
        }
    }

    /**
     * Selects the first variant of the state whose matches(x, y) is true and applies its
     * constraint set. On a state change the state's default set is used when no variant matches.
     * Within the same state, a point that no variant matches leaves the layout and
     * currentVariantIndex unchanged.
     */
    public void updateState(float x, float y, int stateId) {
        // On this path stateId must be a key in states, because state is used without a null
        // check.
        if (currentStateId != stateId) {
            // The new id is recorded before the null-set check, so a state with no usable set
            // still counts as current, and later calls take the same-state path.
            currentStateId = stateId;
            ConstraintState state = states.get(stateId);

            int variantIndexToUse = -1;

            ArrayList<StateVariant> variants = state.variants;
            for (int i = 0; i < variants.size(); i++) {
                if (variants.get(i).matches(x, y)) {
                    variantIndexToUse = i;
                    break;
                }
            }

            ConstraintSet newSet = null;
            int newSetHandle = 0;
            if (variantIndexToUse == -1) {
                newSet = state.defaultConstraintSet;
            } else {
                newSet = variants.get(variantIndexToUse).constraintSet;
            }
            if (variantIndexToUse != -1) {
                newSetHandle = variants.get(variantIndexToUse).constraintSetId;
            }
            if (newSet == null) {
                return;
            }
            // currentVariantIndex becomes -1 when the default set is applied, so the same-state
            // path later searches all variants again.
            currentVariantIndex = variantIndexToUse;
            newSet.applyTo(this.constraintLayout);
        } else {
            int variantIndexToUse = -1;
            ConstraintState state;
            // With -1 the lowest-keyed state is used, since SparseArray keeps its keys in
            // ascending order.
            if (stateId == -1) {
                state = states.valueAt(0);
            } else {
                state = states.get(currentStateId);
            }
            // Nothing is re-applied while the applied variant still matches, which avoids repeated
            // applyTo calls as x and y move within it.
            if (this.currentVariantIndex != -1 && state.variants.get(this.currentVariantIndex).matches(x, y)) {
                return;
            }
            ArrayList<StateVariant> variants = state.variants;
            for (int i = 0; i < variants.size(); i++) {
                if (variants.get(i).matches(x, y)) {
                    variantIndexToUse = i;
                    break;
                }
            }

            // Returns when the search lands on the variant that is already applied.
            if (currentVariantIndex != -1 && currentVariantIndex == variantIndexToUse) {
                return;
            }
            ConstraintSet newSet = null;
            int newSetHandle = 0;
            // There is no fallback to the default set here. For example, moving from a matched
            // variant to a point that no variant matches keeps the old layout.
            if (variantIndexToUse == -1) {
                newSet = null;
            } else {
                newSet = variants.get(variantIndexToUse).constraintSet;
            }
            if (variantIndexToUse != -1) {
                newSetHandle = variants.get(variantIndexToUse).constraintSetId;
            }
            if (newSet == null) {
                return;
            }
            currentVariantIndex = variantIndexToUse;
            newSet.applyTo(this.constraintLayout);
        }
    }
}
