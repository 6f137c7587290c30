package app.background.tasks;

import io.reactivex.functions.Function;

import com.application.hunting.timers.SendPositionToServerService;

/**
 * Passes the given flag through only while position sending is running.
 */
public final class RunningStateFilter implements Function {
    @Override
    public final Object apply(Object o) {
        Boolean aBoolean = (Boolean) o;
        // Short-circuits: while not running the result is false, and a null input is never
        // unboxed. While running, a null input throws.
        return SendPositionToServerService.running && aBoolean;
    }
}
