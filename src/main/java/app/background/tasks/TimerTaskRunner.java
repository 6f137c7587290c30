package app.background.tasks;

import com.application.hunting.timers.SimpleTimer;

/**
 * Runs a timer's work and reschedules itself while the timer repeats.
 */
public final class TimerTaskRunner implements Runnable {
    public final SimpleTimer config;

    public TimerTaskRunner(SimpleTimer config) {
        this.config = config;
    }

    @Override
    public final void run() {
        switch (this.config.type) {
            case EVENT:
                // Event timers always fail here with a NullPointerException.
                throw new NullPointerException();
            case RUNNABLE:
                // A null runnable is skipped, but a repeating timer still reschedules.
                if (this.config.runnable != null) {
                    this.config.runnable.run();
                }
                break;
            default:
                break;
        }
        // Reposts on the same handler after delayMillis; the loop ends only when repeating is
        // false.
        if (this.config.repeating) {
            this.config.handler.postDelayed(this, this.config.delayMillis);
        }
    }
}
