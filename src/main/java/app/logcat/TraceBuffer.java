/*
 * Holds the state shared by LogcatReader and TraceDispatchTask: the Lynx configuration, a
 * lower-cased filter with its compiled pattern, traces awaiting posting, the last flush time and
 * the listeners that receive batches. The buffer's own monitor guards the filter fields and the
 * pending list. setConfig replaces the configuration under that lock and recomputes both filter
 * forms.
 */
package app.logcat;


import com.github.pedrovgs.lynx.LynxConfig;
import com.github.pedrovgs.lynx.model.AndroidMainThread;
import com.github.pedrovgs.lynx.model.TraceLevel;

import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public final class TraceBuffer {
  public LynxConfig config = new LynxConfig();
  public final AndroidMainThread handler;
  public final DigestProvider dispatcher;
  public long lastFlushTime;
  public Pattern filterPattern;
  /**
   * The filter is used both as a plain substring and as a regex. When it is not a valid regex, the
   * pattern is null and only substring matching applies.
   */
  public String filterLower = "";
  public final LinkedList pendingTraces = new LinkedList<>();
  public LogcatReader logcatReader;
  public final LinkedList listeners = new LinkedList<>();

  public TraceBuffer(LogcatReader logcatReader, AndroidMainThread handler,
      DigestProvider dispatcher) {
    this.logcatReader = logcatReader;
    this.handler = handler;
    this.dispatcher = dispatcher;
    String filter = config.getFilter();
    filterLower = filter.toLowerCase();
    try {
      this.filterPattern = Pattern.compile(filterLower);
    } catch (PatternSyntaxException e) {
      this.filterPattern = null;
    }
  }


  public final synchronized void setConfig(LynxConfig config) {
    this.config = config;
    filterLower = config.getFilter().toLowerCase();
    try {
      this.filterPattern = Pattern.compile(filterLower);
    } catch (PatternSyntaxException e) {
      this.filterPattern = null;
    }
  }

  // Accepts a line when no filter is set, or when it matches the filter text or pattern at the configured trace level.
  public final boolean matchesFilter(String text) {
    // With no filter configured, every line is accepted and the trace level is not checked either.
    if (!config.hasFilter()) {
      return true;
    }
    synchronized (this) {
      String lowerText = text.toLowerCase();
      // Matching ignores case because both the line and the filter are lower-cased. The pattern is
      // tried only when the plain substring is absent.
      boolean containsFilter = lowerText.contains(filterLower);
      if (!containsFilter && filterPattern != null) {
        Matcher matcher = filterPattern.matcher(lowerText);
        containsFilter = matcher.find();
      }
      boolean acceptableTraceLevel;
      if (containsFilter) {
        TraceLevel filterTraceLevel = config.getFilterTraceLevel();
        if (filterTraceLevel.equals(TraceLevel.VERBOSE)) {
          acceptableTraceLevel = true;
        } else {
          // In the '-v time' format, the level letter sits at index 19, for example 'D' in '02-07
          // 17:45:33.014 D/Tag'. The line must therefore be at least 20 characters long here.
          char levelChar = text.charAt(19);
          TraceLevel traceLevel = TraceLevel.getTraceLevel(levelChar);
          // A line passes when its level's ordinal is at or above the filter level's ordinal in
          // TraceLevel's declaration order. A VERBOSE filter skips the character lookup entirely.
          acceptableTraceLevel = traceLevel.ordinal() >= filterTraceLevel.ordinal();
        }
        if (acceptableTraceLevel) {
          return true;
        }
      }
      return false;
    }
  }

}
