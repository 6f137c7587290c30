/*
 * Answers one yes/no question about stored positions for a single username, built to be handed to
 * a transaction runner.
 */
package app.hunting.dbupdate;

import java.util.concurrent.Callable;

/**
 * Run in a transaction by PendingPositionSyncTask: TRUE when the user still has positions that
 * were never sent.
 */
public final class DatabaseTransactionTask implements Callable<Boolean> {
    public final String username;

    public DatabaseTransactionTask(String username) {
        this.username = username;
    }

    @Override
    public final Boolean call() {
        // The query is built on each call, so every run sees the store as it is at that moment; no
        // rows gives false.
        return AnimalRepository.queryUserPositions(username).count() > 0;
    }
}
