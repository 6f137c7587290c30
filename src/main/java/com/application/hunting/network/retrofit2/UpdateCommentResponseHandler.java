/*
 * Logs the failed comment update at warning level, passing the error as the throwable so its stack
 * trace goes with the message; no state is changed.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIError;

import java.util.function.Consumer;

import timber.log.Timber;

/**
 * The request's own error step: logs that the feed comment was not updated.
 * The callback still gets the error and shows it.
 */
public final class UpdateCommentResponseHandler implements Consumer<EHAPIError> {

    @Override
    public final void accept(EHAPIError error) {
        Timber.w(error, "The feed comment was not updated");
    }
}
