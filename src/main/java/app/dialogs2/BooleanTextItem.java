/*
 * A text item that also carries a checked state fixed at construction.
 */
package app.dialogs2;

public final class BooleanTextItem extends TextItem {
    public final boolean checked;

    public BooleanTextItem(String label, boolean checked) {
        super(label);
        this.checked = checked;
    }
}
