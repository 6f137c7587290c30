/*
 * Casts the accepted value to EHAPIError and calls its toString. Input of any other type throws
 * ClassCastException.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIError;

import java.util.function.Consumer;

public final class ErrorToStringConsumer implements Consumer {


    @Override
    public final void accept(final Object obj) {

        final EHAPIError error = (EHAPIError) obj;
        error.toString();
    }

}
