/*
 * Function that discards any list it receives and always returns null.
 */
package com.application.hunting.network.retrofit2;

import java.util.List;
import java.util.function.Function;

public final class NullListFunction implements Function<List, Object> {

    @Override
    public Object apply(List list) {
        return null;
    }
}
