/*
 * The parameter is a raw List, so the compiler does not check the element type.
 */
package logview;

import java.util.List;

/** Receives each batch of logcat traces the reader collected. */
public interface TraceListener {
    void onTraces(List traces);
}
