/*
 * Background task that copies the layer's current items into its MapLayerState source, then builds
 * that source's features and returns them as a FeatureCollection. The source is the same object
 * the layer holds in state.source, so the new items stay on it after the task; state must be set
 * before the task runs.
 */
package app.maplayer;

import app.map.layers.InfoWindowLayerBase;
import app.map.markers2.MapLayerState;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.maps.plugin.locationcomponent.s_2;

import java.util.List;

import tasks.CoroutineTask;

public final class ZoneLayerLoader extends CoroutineTask {
	public InfoWindowLayerBase state;

	public ZoneLayerLoader(s_2 coroutineScope) {
		super(coroutineScope);
	}

	@Override
	public final Object doInBackground() {
		MapLayerState source = state.source;
		source.items = state.getItems();
		List<Feature> features = source.buildFeatures();
		return FeatureCollection.fromFeatures(features);
	}
}
