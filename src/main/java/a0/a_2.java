/*
 * Concatenates two strings with +, so a null part becomes the text null: b("a", null) gives
 * "anull".
 */
package a0;

/**
 * The app's two-part string join (the shrinker moved it into this package).
 */
public final class a_2 {

    private a_2() {
    }

    public static String b(String first, String second) {
        return first + second;
    }
}
