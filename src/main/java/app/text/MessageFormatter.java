/*
 * A stateless string helper; the private constructor keeps it from being instantiated.
 */
package app.text;

/**
 * Builds messages out of a fixed prefix and the details that follow it.
 */
public final class MessageFormatter {

    private MessageFormatter() {
    }

    /** The prefix followed by the details, e.g. "Missing required properties: arch". */
    public static String join(CharSequence details, String prefix) {
        // Plain concatenation: a null prefix or null details is written as the text "null".
        return prefix + details;
    }
}
