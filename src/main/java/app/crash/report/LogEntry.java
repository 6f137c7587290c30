/*
 * Immutable value type wrapping the text of one log line; equality and hashing depend on that text
 * alone.
 */
package app.crash.report;

import text.StringAppender;

public final class LogEntry extends LogBase {

    public final String content;

    public LogEntry(final String content) {
        super();
        this.content = content;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            if (other instanceof LogBase) {
                // The other LogBase is read as a LogEntry. content must be non-null, because both
                // this check and hashCode dereference it.
                final String fainstays = ((LogEntry)((LogBase)other)).content;
                if (content.equals(fainstays)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Single-field form of the multiply-then-XOR chain: 1 * 1000003 XOR the content hash.
        return 1000003 ^ this.content.hashCode();
    }

    @Override
    public final String toString() {
        return StringAppender.append(new StringBuilder("Log{content="), content, "}");
    }
}
