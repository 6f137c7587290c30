/*
 * A raw Function that wraps any input in a new HuntingGroundItem, suited to mapping a list of
 * grounds into adapter rows.
 */
package regionlist;

import com.application.hunting.map.offline.adapters.HuntingGroundItem;

import java.util.function.Function;

/**
 * Wraps each game area (or border) as a HuntingGroundItem row.
 */
public final class HuntingGroundItemFactory implements Function {
    @Override
    public final Object apply(Object huntingGround) {
        return new HuntingGroundItem(huntingGround);
    }
}
