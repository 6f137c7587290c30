/*
 * Background task that builds features from its layer's source and wraps them in a
 * FeatureCollection. Unlike ZoneLayerLoader, it leaves the source's items as they are; state must
 * be set before the task runs.
 */
package app.maplayer;

import app.map.layers.InfoWindowLayerBase;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.maps.plugin.locationcomponent.s_2;

import java.util.List;

import tasks.CoroutineTask;

public final class ZoneFeaturesLoader extends CoroutineTask {
	public InfoWindowLayerBase state;

	public ZoneFeaturesLoader(s_2 coroutineScope) {
		super(coroutineScope);
	}

	@Override
	public final Object doInBackground() {
		List<Feature> features = state.source.buildFeatures();
		return FeatureCollection.fromFeatures(features);
	}
}
