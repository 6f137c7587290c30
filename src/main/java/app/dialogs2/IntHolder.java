/*
 * A mutable holder for a single int, which code can read and write through value.
 */
package app.dialogs2;

public final class IntHolder {
    public int value;
}
