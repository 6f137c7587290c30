// Stand-in for Crashlytics' crash controller (CrashlyticsController), under its shrunk name:
// firebase-crashlytics is not served here. e.a is the serial worker crash handling runs on, c
// opens a session, and a fatal error handed to it is kept as the last crash.
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import workers.SerialWorker;

public class a_2 {
    public final Workers e;
    /** The id of the open session, once c has run. */
    public String sessionId;
    public Throwable lastFatal;
    public Thread lastFatalThread;
    public long lastFatalTimestamp;

    public a_2() {
        this(Executors.newSingleThreadExecutor());
    }

    public a_2(Executor executor) {
        this.e = new Workers(new SerialWorker(executor));
    }

    /** Opens the session sessionId (onDemand: opened for an on-demand report). */
    public void c(String sessionId, Boolean onDemand) {
        this.sessionId = sessionId;
    }

    /** Keeps a fatal error with its thread and time. */
    public synchronized void persistFatal(Throwable ex, Thread thread, long timestamp) {
        this.lastFatal = ex;
        this.lastFatalThread = thread;
        this.lastFatalTimestamp = timestamp;
    }

    /** The controller's workers; a is the common one. */
    public static final class Workers {
        public final SerialWorker a;

        public Workers(SerialWorker a) {
            this.a = a;
        }
    }
}
