/*
 * Five-frame pulse animation using the default pulse drawables, from 20 to 100. The order in the
 * list is the play order. Each name is what PulseUpdateListener writes into every feature's
 * icon-image property.
 */
package app.map.markers;

import com.application.hunting.R;

import app.map.layers.MapHolder;

import java.util.ArrayList;

public final class PulseFrames extends PulseAnimator {

    @Override
    public ArrayList createFrames() {
        ArrayList list = new ArrayList();
        list.add(new PulseFrame("pulse_20", R.drawable.pulse_20));
        list.add(new PulseFrame("pulse_40", R.drawable.pulse_40));
        list.add(new PulseFrame("pulse_60", R.drawable.pulse_60));
        list.add(new PulseFrame("pulse_80", R.drawable.pulse_80));
        list.add(new PulseFrame("pulse_100", R.drawable.pulse_100));
        return list;
    }

    public PulseFrames(MapHolder map) {
        super(map);
    }
}
