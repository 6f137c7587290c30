/*
 * Concatenates three values through string conversion: b("x", "/", 7) gives "x/7", and a null part
 * prints as null.
 */
package androidx.concurrent.futures;

/**
 * The app's three-part string join (the shrinker moved it into this package): first, separator,
 * second.
 */
public final class b_2 {

    private b_2() {
    }

    public static String b(Object first, String separator, Object second) {
        return first + separator + second;
    }
}
