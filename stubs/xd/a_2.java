// Stand-in for the viewport plug-in's usage counters of the shrunk Mapbox SDK: a counts follow-puck
// states made, b overview states.
package xd;

import java.util.concurrent.atomic.LongAdder;

public final class a_2 {
    public static final LongAdder a = new LongAdder();
    public static final LongAdder b = new LongAdder();

    private a_2() {
    }
}
