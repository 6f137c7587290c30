/*
 * Static helpers that answer text checks without throwing on null; the negative forms just invert
 * the positive ones.
 */
package eh;

/**
 * Null-safe text checks. Empty means null or no characters; blank means null or only whitespace.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isNullOrBlank(CharSequence text) {
        // Example: three spaces give isEmpty false but isNullOrBlank true, since trim leaves
        // nothing.
        return text == null || text.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(CharSequence text) {
        return !isNullOrBlank(text);
    }
}
