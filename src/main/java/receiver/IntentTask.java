/*
 * Pairs an intent with a fresh, uncompleted CompletableFuture; completing callback lets whoever
 * waits on it continue.
 */
package receiver;

import android.content.Intent;

import java.util.concurrent.CompletableFuture;

/**
 * A delivered intent and the future that its handling completes.
 */
public final class IntentTask {
    public final Intent intent;
    public final CompletableFuture<Void> callback = new CompletableFuture<>();

    public IntentTask(Intent intent) {
        this.intent = intent;
    }
}
