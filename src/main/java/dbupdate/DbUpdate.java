/*
 * Keeps one process-wide flag, set by start and cleared by finish.
 */
package dbupdate;

/**
 * Whether a local database update is under way. While one runs, a failed translation download is
 * kept for later instead of being handled at once.
 */
public final class DbUpdate {
    /**
     * Volatile, so a write on one thread is seen by readers on other threads. It is a flag, not a
     * count, so one finish clears it even when two starts overlapped.
     */
    public static volatile boolean running;

    private DbUpdate() {
    }

    public static boolean isRunning() {
        return running;
    }

    public static void start() {
        running = true;
    }

    public static void finish() {
        running = false;
    }
}
