/*
 * Maps any input, including null, to null, discarding the value entirely.
 */
package com.application.hunting.network.retrofit2;

import java.util.function.Function;

public final class VoidToNullFunction implements Function {
    @Override
    public final Void apply(Object obj) {
        return null;
    }
}
