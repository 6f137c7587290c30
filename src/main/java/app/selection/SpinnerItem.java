package app.selection;

/**
 * One row of a searchable spinner: the text shown and the object it stands for.
 */
public final class SpinnerItem {
    public final String label;
    public final Object value;

    public SpinnerItem(String label, Object value) {
        this.label = label;
        this.value = value;
    }
}
