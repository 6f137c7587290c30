/*
 * Immutable value; CharSequence lets the description carry styled text.
 */
package model;

/**
 * The description block under a details grid: a label (string resource, 0 for none) and its text.
 */
public final class DescriptionData {
    public final int labelResId;
    public final CharSequence text;

    public DescriptionData(int labelResId, CharSequence text) {
        this.labelResId = labelResId;
        this.text = text;
    }
}
