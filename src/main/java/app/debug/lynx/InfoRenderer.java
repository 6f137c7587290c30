/*
 * Only the colour differs from PrototypeRenderer, and the config goes unchanged to the parent
 * constructor.
 */
package app.debug.lynx;

import android.graphics.Color;

import com.github.pedrovgs.lynx.LynxConfig;

/**
 * Renders an INFO trace in gold.
 */
public final class InfoRenderer extends PrototypeRenderer {

    public InfoRenderer(LynxConfig config) {
        super(config);
    }

    @Override
    public int getDefaultColor() {
        // Color.rgb builds a fully opaque colour, with alpha 255, from these three channels.
        return Color.rgb(255, 215, 0);
    }
}
