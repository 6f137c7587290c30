/*
 * On each animator tick, advances the map's pulse markers to the current frame. When the frame
 * index changes, it writes the frame name into the icon-image property of every feature in the
 * map's StyleHolder and reloads them as a FeatureCollection. Ticks that repeat the same index do
 * nothing, so the features are rebuilt at most once per frame change.
 */
package app.map.markers;

import android.animation.ValueAnimator;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;

import app.map.layers.MapHolder;
import app.map.layers.StyleHolder;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PulseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PulseAnimator owner;

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Reference ref = this.owner.mapRef;
        Integer animatedValue = (Integer) animation.getAnimatedValue();
        int value = this.owner.frameIndex;
        // frameIndex is updated even when the map is gone, so a later tick with the same index
        // does not retry.
        if (value != animatedValue) {
            this.owner.frameIndex = animatedValue;
            if (ref != null && ref.get() != null) {
                MapHolder mapHolder = (MapHolder) ref.get();
                PulseFrame frame = (PulseFrame) this.owner.frames.get(this.owner.frameIndex);
                StyleHolder styleHolder = mapHolder.styleHolder;
                // Iterating a CopyOnWriteArrayList walks a snapshot, so features added or removed
                // during the loop do not disturb it.
                CopyOnWriteArrayList features = styleHolder.features;
                List featureList = features;
                Iterator iterator = features.iterator();
                while (iterator.hasNext()) {
                    Feature feature = (Feature) iterator.next();
                    feature.addStringProperty("icon-image", frame.name);
                }

                // featureList is the same list just iterated, so the reload sends the mutated
                // features back to the style.
                styleHolder.loadFeatures(FeatureCollection.fromFeatures(featureList != null ? featureList : styleHolder.createFeatures()));
            }

        }
    }

    public PulseUpdateListener(PulseAnimator owner) {
        super();
        this.owner = owner;
    }
}
