package com.google.crypto.tink.shaded.protobuf;

/**
 * Holds what the wire-format readers of utils.CodecUtils read (the shrinker's name for protobuf's
 * decoder registers, whose own class the library keeps package-private): a for ints, b for longs,
 * c for objects.
 */
public final class d_2 {
    public int a;
    public long b;
    public Object c;
}
