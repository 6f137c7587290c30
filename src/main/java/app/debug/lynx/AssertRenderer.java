/*
 * Adds only a constructor, so its colour and drawing all come from PrototypeRenderer.
 */
package app.debug.lynx;

import com.github.pedrovgs.lynx.LynxConfig;

/**
 * Renders an ASSERT trace in the default gray.
 */
public final class AssertRenderer extends PrototypeRenderer {

    public AssertRenderer(LynxConfig config) {
        super(config);
    }
}
