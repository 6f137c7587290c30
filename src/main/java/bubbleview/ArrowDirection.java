/*
 * Wraps an int side code that BubbleDrawable switches on.
 */
package bubbleview;

/**
 * The side of a bubble its arrow points from: 0 left, 1 right, 2 top, 3 bottom.
 */
public final class ArrowDirection {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int TOP = 2;
    public static final int BOTTOM = 3;

    public final int value;

    /**
     * The value is not checked; BubbleDrawable draws any code other than 0, 1 or 2 as a bottom
     * arrow.
     */
    public ArrowDirection(int value) {
        this.value = value;
    }
}
