/*
 * Red variant of the pulse animation: it uses the same five frame names as PulseFrames but red
 * drawables. Because the icon-image names match, which image a feature shows depends on the
 * drawable registered in the style under each name.
 */
package app.map.markers;

import com.application.hunting.R;

import app.map.layers.MapHolder;

import java.util.ArrayList;

public final class RedPulseFrames extends PulseAnimator {


    @Override
    public ArrayList createFrames() {
        ArrayList list = new ArrayList();
        list.add(new PulseFrame("pulse_20", R.drawable.pulse_20_red));
        list.add(new PulseFrame("pulse_40", R.drawable.pulse_40_red));
        list.add(new PulseFrame("pulse_60", R.drawable.pulse_60_red));
        list.add(new PulseFrame("pulse_80", R.drawable.pulse_80_red));
        list.add(new PulseFrame("pulse_100", R.drawable.pulse_100_red));
        return list;
    }

    public RedPulseFrames(MapHolder map) {
        super(map);
    }
}
