/*
 * Static map from manufacturer key to battery handler, seeded with the xiaomi handler.
 */
package app.battery;

import java.util.HashMap;

public abstract class BatteryHandlerRegistry {
    public static final HashMap handlers = new HashMap<>();

    static {
        handlers.put("xiaomi", new XiaomiBatteryHandler());
    }
}
