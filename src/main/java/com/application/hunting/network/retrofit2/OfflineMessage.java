/*
 * Holds one constant status message; the private constructor keeps the class from being
 * instantiated.
 */
package com.application.hunting.network.retrofit2;

/**
 * The status message of the answer OfflineRequestInterceptor gives locally while offline.
 */
public final class OfflineMessage {

    public static final String TEXT = "Offline";

    private OfflineMessage() {
    }
}
