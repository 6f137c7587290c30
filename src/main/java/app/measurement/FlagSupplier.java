/*
 * Single supplier returning the value as Object; callers cast it.
 */
package app.measurement;

/** Supplies the current value of one flag. */
public interface FlagSupplier {
    Object getValue();
}
