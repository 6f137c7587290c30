package com.google.crypto.tink.shaded.protobuf;

/**
 * Ends a StringBuilder with a number and a closing text (the app's helper, moved by the shrinker
 * into this package).
 */
public final class f1_2 {

    private f1_2() {
    }

    public static String b(StringBuilder builder, long value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
