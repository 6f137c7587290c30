/*
 * Adds only a constructor, so its colour and drawing all come from PrototypeRenderer.
 */
package app.debug.lynx;

import com.github.pedrovgs.lynx.LynxConfig;

/**
 * Renders a WTF trace in the default gray.
 */
public final class WtfRenderer extends PrototypeRenderer {

    public WtfRenderer(LynxConfig config) {
        super(config);
    }
}
