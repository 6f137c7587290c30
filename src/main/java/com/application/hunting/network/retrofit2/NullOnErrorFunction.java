/*
 * Wraps an optional function: with no delegate the input is returned unchanged, and any exception
 * the delegate throws becomes a null result.
 */
package com.application.hunting.network.retrofit2;

import java.util.function.Function;

public final class NullOnErrorFunction implements Function {

    public final Function delegate;

    public NullOnErrorFunction(Function delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object apply(Object data) {
        if (delegate != null) {
            try {
                return delegate.apply(data);
            } catch (Exception e) {
                return null;
            }
        }

        return data;
    }
}
