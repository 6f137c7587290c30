/*
 * Picks which renderer prototype should draw a log trace entry. getRendererClass maps the entry's
 * trace level to a renderer class, and indexOfRenderer finds that class's position in the
 * prototypes list.
 */
package app.debug.lynx;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.pedrovgs.lynx.model.TraceLevel;
import com.pedrogomez.renderers.exception.PrototypeNotFoundException;

import app.logcat.TraceEntry;

import java.util.LinkedList;

  public final class RendererCollection {

    public LinkedList<PrototypeRenderer> prototypes;
    public Object item;
    public View view;
    public ViewGroup parent;
    public LayoutInflater layoutInflater;

    /**
     * The argument must be a TraceEntry, or the cast throws. Any level not listed here, such as
     * VERBOSE, falls back to the base PrototypeRenderer class.
     */
    public static Class getRendererClass(Object contentType) {

      TraceEntry source = (TraceEntry) contentType;
      TraceLevel sourceLevel = source.level;

      Class result;

      switch (sourceLevel) {
        case ERROR:
          result = ErrorRenderer.class;
          break;

        case INFO:
          result = InfoRenderer.class;
          break;

        case ASSERT:
          result = AssertRenderer.class;
          break;

        case DEBUG:
          result = DebugRenderer.class;
          break;

        case WTF:
          result = WtfRenderer.class;
          break;

        case WARNING:
          result = WarningRenderer.class;
          break;

        default:
          result = PrototypeRenderer.class;
      }

      return result;
    }

    /**
     * The inner loop counts from zero, so the result is the list position of the first prototype
     * whose exact runtime class matches; a subclass does not count. For example, with prototypes
     * [InfoRenderer, ErrorRenderer], an ERROR entry gives 1.
     */
    public final int indexOfRenderer(Object content) {
      Class contentRendererClass = getRendererClass(content);
      int index = -1;
      for (PrototypeRenderer prototype : prototypes) {
        if (prototype.getClass().equals(contentRendererClass)) {
          index = 0;
          for (PrototypeRenderer prototypeRenderer : prototypes) {
            if (prototypeRenderer.getClass().equals(prototype.getClass())) {
              return index;
            }
            index++;
          }
        }
      }
      // The index stays -1 only when no prototype matched, and that includes an empty list. Both
      // cases end in an exception rather than a usable index.
      if (index == -1) {
        throw new PrototypeNotFoundException(
            "Review your RendererBuilder implementation, you are returning one prototype class not found in prototypes collection");
      }

      return index;
    }

  }
