/*
 * Immutable row data for a details grid.
 */
package details;

import com.application.hunting.common.core.ui.FieldData;

/**
 * One label and value row of a details grid (FieldGridBuilder). A clickable row with text reports
 * its id when tapped; type styles the value (null is plain text).
 */
public final class DetailItem {
    public final int id;
    public final int labelResId;
    public final Object value;
    public final FieldData.FieldType type;
    public final boolean clickable;

    public DetailItem(int id, int labelResId, Object value, FieldData.FieldType type, boolean clickable) {
        this.id = id;
        this.labelResId = labelResId;
        this.value = value;
        this.type = type;
        this.clickable = clickable;
    }

    /** A plain, not clickable row. */
    public DetailItem(Object value, int id, int labelResId) {
        // The argument order differs from the main constructor: new DetailItem("5 km", 7, label)
        // gives id 7 and that label, with type null and not clickable.
        this(id, labelResId, value, null, false);
    }
}
