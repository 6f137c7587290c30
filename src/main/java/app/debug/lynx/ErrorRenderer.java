/*
 * Only the colour differs from PrototypeRenderer: getDefaultColor returns Android's Color.RED, and
 * the config goes to the parent.
 */
package app.debug.lynx;

import android.graphics.Color;

import com.github.pedrovgs.lynx.LynxConfig;

/**
 * Renders an ERROR trace in red.
 */
public final class ErrorRenderer extends PrototypeRenderer {

    public ErrorRenderer(LynxConfig config) {
        super(config);
    }

    @Override
    public int getDefaultColor() {
        return Color.RED;
    }
}
