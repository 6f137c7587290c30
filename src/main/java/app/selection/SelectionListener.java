package app.selection;

/**
 * Receives the index of the clicked row within the adapter's items.
 */
public interface SelectionListener {
    void onItemSelected(int index);
    default void onItemReselected(int index) {} // called when the already selected item is clicked
}
