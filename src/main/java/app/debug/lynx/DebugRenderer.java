/*
 * Only the colour differs from PrototypeRenderer: getDefaultColor returns Android's Color.BLUE,
 * and the config goes straight to the parent.
 */
package app.debug.lynx;

import android.graphics.Color;

import com.github.pedrovgs.lynx.LynxConfig;

/**
 * Renders a DEBUG trace in blue.
 */
public final class DebugRenderer extends PrototypeRenderer {

    public DebugRenderer(LynxConfig config) {
        super(config);
    }

    @Override
    public int getDefaultColor() {
        return Color.BLUE;
    }
}
