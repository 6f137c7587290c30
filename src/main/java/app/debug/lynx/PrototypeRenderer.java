package app.debug.lynx;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.github.pedrovgs.lynx.LynxConfig;

  public class PrototypeRenderer implements Cloneable {

    public Object tag;

    public View view;
    public TextView textView;
    public final LynxConfig config;

    public PrototypeRenderer(LynxConfig config) {
      this.config = config;
    }

    /**
     * Object.clone makes a shallow copy, so view, textView, tag and config are shared with the
     * original. The result is null only if clone throws.
     */
    public final PrototypeRenderer copy() {
      PrototypeRenderer prototypeRenderer = null;
      try {
        prototypeRenderer = (PrototypeRenderer) clone();
      } catch (CloneNotSupportedException e) {
        //Clone will be supported always

      }
      return prototypeRenderer;
    }

    /**
     * Color used when no trace level specific color applies.
     *
     * @return the default color, gray.
     */
    public int getDefaultColor() {
      return Color.GRAY;
    }

  }
