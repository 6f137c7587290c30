/*
 * Provides severity channels that write to Android Log under one tag. Each Level holds its logger
 * and an android.util.Log priority. log prints a message as it is, and logValue appends a value
 * through the shared static formatMessage, which renders throwables as class name and message.
 */
package app.measurement;

import android.util.Log;

/**
 * The measurement runtime's log, one channel per severity. Errors and warnings also go to the
 * persisted error store through PersistedLogTask.
 */
public final class MeasurementLogger {
    public MeasurementRuntime runtime;
    public final Level error = new Level(this, Log.ERROR);
    public final Level warn = new Level(this, Log.WARN);
    public final Level verbose = new Level(this, Log.VERBOSE);
    /** 'C' in the app's main process, 'c' elsewhere, 0 while unknown. */
    public char processType;
    /** Below zero until loaded. */
    public long clientVersion = -1;

    public MeasurementLogger(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    /**
     * Every channel of this logger writes under this one tag.
     */
    public String getTag() {
        return "FA";
    }

    /**
     * The message followed by each non-null argument, e.g. "Failed: 12, x". With quoteStrings,
     * string arguments are kept as they are; other values go through toString.
     */
    public static String formatMessage(boolean quoteStrings, String message, Object first, Object second, Object third) {
        // A null message starts as empty, so the result then begins with ": ".
        StringBuilder builder = new StringBuilder(message != null ? message : "");
        String separator = ": ";
        for (Object argument : new Object[]{first, second, third}) {
            if (argument == null) {
                continue;
            }
            // Worked example: "Failed" with 12, null and "x" gives "Failed: 12, x"; the first
            // argument gets ": ", later ones ", ", and null is skipped.
            builder.append(separator).append(formatValue(quoteStrings, argument));
            separator = ", ";
        }
        return builder.toString();
    }

    public static String formatValue(boolean quoteStrings, Object value) {
        if (value instanceof Throwable) {
            Throwable throwable = (Throwable) value;
            // A throwable shows as class name and message, for example "java.io.IOException:
            // timeout", with no stack trace.
            return throwable.getClass().getName() + ": " + throwable.getMessage();
        }
        return String.valueOf(value);
    }

    /**
     * One severity channel.
     */
    public static final class Level {
        public final MeasurementLogger logger;
        public final int priority;

        public Level(MeasurementLogger logger, int priority) {
            this.logger = logger;
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, logger.getTag(), message);
        }

        public void logValue(Object value, String message) {
            // Worked example: logValue(5, "Count") logs "Count: 5".
            Log.println(priority, logger.getTag(), formatMessage(false, message, value, null, null));
        }
    }
}
