/*
 * Keeps a reference to the ConstraintLayout library's StateSet attribute array for parsing.
 */
package app.layout;

/**
 * Attribute arrays of the layout description tags, as ConstraintLayout declares them.
 */
public final class ConstraintAttrs {

    /** The StateSet tag: index 0 is defaultState. */
    public static final int[] styleableAttrs = androidx.constraintlayout.widget.R.styleable.StateSet;

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private ConstraintAttrs() {
    }
}
