/*
 * Returns a new StringBuilder that holds text; a null text throws NullPointerException.
 */
package v;

/**
 * Starts a StringBuilder with the given text (the shrinker moved it into this package).
 */
public final class a0_2 {

    private a0_2() {
    }

    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
