/*
 * Runnable that LogcatReader posts to the main thread. It hands one batch of parsed traces to
 * every listener registered on the buffer.
 */
package app.logcat;

import logview.TraceListener;

import java.util.Iterator;
import java.util.LinkedList;

public final class TraceDispatchTask implements Runnable {
  public final LinkedList traces;
  public final TraceBuffer buffer;

  public TraceDispatchTask(TraceBuffer buffer, LinkedList traces) {
    this.buffer = buffer;
    this.traces = traces;
  }

  @Override
  public final void run() {
    TraceBuffer buffer = this.buffer;
    Iterator iterator = buffer.listeners.iterator();
    while (iterator.hasNext()) {
      ((TraceListener) iterator.next()).onTraces(traces);
    }
    // Resets lastFlushTime after delivery, so the next sampling interval counts from when the
    // listeners finished.
    buffer.lastFlushTime = System.currentTimeMillis();
  }
}
