/*
 * Adds two strings to a caller's StringBuilder and returns its whole text; append only calls
 * concat.
 */
package text;

/**
 * Appends two strings to a builder and returns the result (the shrinker's shared form of
 * {@code a + b}).
 */
public final class StringAppender {

    private StringAppender() {
    }

    public static String concat(StringBuilder sb, String first, String second) {
        // The builder is changed in place: with sb holding "x", concat(sb, "a", "b") returns
        // "xab", and sb keeps "xab" afterwards.
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /** The same as {@link #concat}. */
    public static String append(StringBuilder sb, String first, String second) {
        return concat(sb, first, second);
    }
}
