/*
 * Appends separator and then last to the caller's builder and returns its text: a builder holding
 * "a", with "," and "b", gives "a,b".
 */
package v;

/**
 * Ends a StringBuilder with a separator and a last part (the shrinker moved it into this package).
 */
public final class z_2 {

    private z_2() {
    }

    public static String a(StringBuilder builder, String separator, String last) {
        builder.append(separator);
        builder.append(last);
        return builder.toString();
    }
}
