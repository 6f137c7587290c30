/*
 * Takes an EHAPIError and, depending on kind, reads either its string form (kind 0) or its message
 * (any other kind). Input of another type throws ClassCastException.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIError;

import java.util.function.Consumer;

public final class ErrorLogConsumer implements Consumer {

    @Override
    public final void accept(final Object obj) {

        final EHAPIError error = (EHAPIError) obj;
        switch (this.kind) {
            case 0: {
                error.toString();
                break;
            }

            default: {
                error.getMessage();
                break;
            }
        }

    }

    /**
     * Picks the branch taken in accept. It is fixed at construction.
     */
    public final int kind;

    public ErrorLogConsumer(final int kind) {
        super();
        this.kind = kind;
    }

}
