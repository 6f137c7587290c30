package com.google.crypto.tink.shaded.protobuf;

/**
 * A message schema as utils.CodecUtils uses it (the shrinker's name for protobuf's package-private
 * Schema): d() makes a new message, f(...) merges the bytes from position to limit into it, and
 * b(...) makes it immutable.
 */
public interface v1_2 {
    Object d();

    void b(Object message);

    void f(Object message, byte[] data, int position, int limit, d_2 output)
            throws InvalidProtocolBufferException;
}
