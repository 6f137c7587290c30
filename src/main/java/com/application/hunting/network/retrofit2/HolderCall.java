/*
 * Fetches translations through the service object held by a ServiceHolder.
 */
package com.application.hunting.network.retrofit2;

import apiholder.ServiceHolder;

import java.util.concurrent.Callable;

public final class HolderCall implements Callable {

    @Override
    public final Object call() {
        // holder.service must be a TranslationApi, or the cast throws ClassCastException when
        // call() runs.
        return ((TranslationApi) this.holder.service).fetchTranslations();
    }

    public final ServiceHolder holder;

    public HolderCall(final ServiceHolder backendHolder) {
        super();
        this.holder = backendHolder;
    }


}
