/*
 * Base of list items that carry a label string fixed at construction.
 */
package app.dialogs2;

public abstract class TextItem {
    public final String label;
    public TextItem(String label) {
        this.label = label;
    }
}
