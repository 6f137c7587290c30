package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.DogPositionsUpdate;

import java.util.function.Function;

public final class NullResultFunction implements Function {
    @Override
    public final Object apply(final Object obj) {

        final DogPositionsUpdate update = (DogPositionsUpdate) obj;
        // Always returns null whatever the input; a value that is not a DogPositionsUpdate still
        // throws ClassCastException first.
        return null;
    }

}
