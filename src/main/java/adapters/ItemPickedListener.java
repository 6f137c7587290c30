/*
 * Callback with a single method, given the picked row's item typed by T.
 */
package adapters;

/**
 * Told when the user picks one row of a list.
 */
public interface ItemPickedListener<T> {
    void onItemPicked(T item);
}
