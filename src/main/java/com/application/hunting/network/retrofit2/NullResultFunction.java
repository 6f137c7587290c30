package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.ActivityResponse;

import java.util.function.Function;

public final class NullResultFunction implements Function {
    @Override
    public final Object apply(final Object obj) {

        final ActivityResponse update = (ActivityResponse) obj;
        // Always returns null whatever the input; a value that is not an ActivityResponse still
        // throws ClassCastException first.
        return null;
    }

}
