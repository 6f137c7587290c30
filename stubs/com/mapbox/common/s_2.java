// Stand-in for com.mapbox.common.s_2, a string helper of the shrunk Mapbox SDK: appends a string
// and a closing character to a builder and returns the text.
package com.mapbox.common;

public final class s_2 {
    private s_2() {
    }

    public static String a(StringBuilder builder, String text, char end) {
        builder.append(text);
        builder.append(end);
        return builder.toString();
    }
}
