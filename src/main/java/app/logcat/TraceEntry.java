/*
 * Parsed form of one logcat line in the '-v time' format. parse reads the level letter and
 * composes the timestamp with the message text into a single message. equals and hashCode compare
 * only the level and that message.
 */
package app.logcat;

import androidx.concurrent.futures.b_2;

import com.github.pedrovgs.lynx.exception.IllegalTraceException;
import com.github.pedrovgs.lynx.model.TraceLevel;

public final class TraceEntry {
  public final TraceLevel level;
  public final String message;

  public TraceEntry(TraceLevel level, String message) {
    this.level = level;
    this.message = message;
  }

  public String toString() {
    return "Trace{level=" + this.level + ", message='" + this.message + '\'' + '}';
  }

  public static TraceEntry parse(String trace) throws IllegalTraceException {
    // Index 20 must hold the '/' that follows the level letter. A shorter line, or any other
    // character there, raises IllegalTraceException.
    if (trace.length() < 21 || trace.charAt(20) != '/') {
      throw new IllegalTraceException(
          "You are trying to create a Trace object from a invalid String. Your trace have to be something like: '02-07 17:45:33.014 D/Any debug trace'.");
    } else {
      TraceLevel level = TraceLevel.getTraceLevel(trace.charAt(19));
      // Example: '02-07 17:45:33.014 D/Tag: hi' yields level from 'D', timestamp '02-07
      // 17:45:33.014' (characters 0 to 17), and message text 'Tag: hi' (from index 21), before the
      // two are composed.
      String timestamp = trace.substring(0, 18);
      String message = trace.substring(21, trace.length());
      String composedMessage = b_2.b(timestamp, " ", message);
      return new TraceEntry(level, composedMessage);
    }
  }

  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof TraceEntry)) {
      return false;
    } else {
      TraceEntry other = (TraceEntry) o;
      if (this.level != other.level) {
        return false;
      } else {
        return this.message.equals(other.message);
      }
    }
  }

  public final int hashCode() {
    int levelHash = this.level.hashCode();
    // Combines the hashes of the same two fields that equals compares, using a multiplier of 31.
    return 31 * levelHash + this.message.hashCode();
  }
}
