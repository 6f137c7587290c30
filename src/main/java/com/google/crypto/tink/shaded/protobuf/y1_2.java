package com.google.crypto.tink.shaded.protobuf;

import java.util.ArrayList;

/**
 * The unknown fields met while parsing (the shrinker's name for protobuf's UnknownFieldSetLite,
 * whose mutating members the library keeps package-private): each field's tag and value, in the
 * order read.
 */
public final class y1_2 {
    public final ArrayList<Integer> tags = new ArrayList<>();
    public final ArrayList<Object> values = new ArrayList<>();

    /** A new, empty set. */
    public static y1_2 c() {
        return new y1_2();
    }

    /** Stores one field: a Long, Integer, ByteString or nested y1_2 group. */
    public void d(int tag, Object value) {
        tags.add(tag);
        values.add(value);
    }
}
