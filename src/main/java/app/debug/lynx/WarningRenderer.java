/*
 * Only the colour differs from PrototypeRenderer, and the config goes unchanged to the parent
 * constructor.
 */
package app.debug.lynx;

import android.graphics.Color;

import com.github.pedrovgs.lynx.LynxConfig;

/**
 * Renders a WARNING trace in orange.
 */
public final class WarningRenderer extends PrototypeRenderer {

    public WarningRenderer(LynxConfig config) {
        super(config);
    }

    @Override
    public int getDefaultColor() {
        // Color.rgb builds a fully opaque colour, with alpha 255, from these three channels.
        return Color.rgb(255, 165, 0);
    }
}
