/*
 * A thread that runs "logcat -v time" and reads its output line by line while running stays true.
 * Each line goes to processLine. Under the TraceBuffer's lock, processLine parses the lines that
 * pass the buffer's filter into pending traces. Once the sampling interval has passed, it posts
 * the accumulated traces to the buffer's main-thread handler as a TraceDispatchTask. Nothing is
 * queued until bufferHolder is set.
 */
package app.logcat;

import android.os.Handler;

import androidx.appcompat.widget.r4_2;

import com.github.pedrovgs.lynx.exception.IllegalTraceException;
import com.github.pedrovgs.lynx.model.AndroidMainThread;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedList;

public final class LogcatReader extends Thread implements Cloneable {

  public BufferedReader reader;
  public boolean running = true;
  public r4_2 bufferHolder;
  public Process process;

  /**
   * Returns a fresh reader with default state rather than a copy of this reader's fields.
   */
  public Object clone() {
    return new LogcatReader();
  }

  public void run() {
    super.run();
    try {
      process = Runtime.getRuntime().exec("logcat -v time");
    } catch (IOException e) {
    }

    // A reader set beforehand is used as is; otherwise the reader wraps the logcat process's
    // output.
    if (this.reader == null) {
      this.reader = new BufferedReader(new InputStreamReader(this.process.getInputStream()));
    }

    String line = null;
    try {
      line = this.reader.readLine();
      // readLine blocks until a line arrives, so clearing running stops the loop only after the
      // next line or end of stream.
      while (line != null && running) {
        processLine(line);
        line = this.reader.readLine();
      }
    } catch (IOException e) {
    }
  }

  // Queues a line that passes the filter and posts the pending traces once the sampling interval has elapsed.
  public final void processLine(String line) {
    r4_2 bufferHolder = this.bufferHolder;
    if (bufferHolder != null) {
      try {
        TraceBuffer buffer = (TraceBuffer) bufferHolder.e;
        synchronized (buffer) {
          if (buffer.matchesFilter(line)) {
            TraceEntry trace = TraceEntry.parse(line);
            buffer.pendingTraces.add(trace);
          }
        }
      } catch (IllegalTraceException e) {
        // If a line passes the filter but cannot be parsed, processing of that line ends and the
        // flush check is skipped.
        return;
      }
      TraceBuffer buffer = (TraceBuffer) bufferHolder.e;
      synchronized (buffer) {
        long elapsed = System.currentTimeMillis() - buffer.lastFlushTime;
        boolean hasPending = buffer.pendingTraces.size() > 0;
        // Example: with a sampling rate of 150 ms, a line arriving 200 ms after the last flush
        // while traces are pending triggers a flush. At 100 ms, the traces wait for a later line.
        boolean shouldFlush = elapsed > buffer.config.getSamplingRate() && hasPending;
        if (shouldFlush) {
          // The pending list is copied before it is cleared, so the posted task keeps its own
          // batch while the reader refills the buffer.
          LinkedList traces = new LinkedList<>(buffer.pendingTraces);
          buffer.pendingTraces.clear();
          AndroidMainThread handler = buffer.handler;
          TraceDispatchTask task = new TraceDispatchTask(buffer, traces);
          handler.post(task);
          buffer.lastFlushTime = System.currentTimeMillis();
        }
      }
    }
  }
}
