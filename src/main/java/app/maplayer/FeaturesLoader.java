/*
 * Background task that asks its source layer for features and wraps them in a GeoJSON
 * FeatureCollection as the task result; source must be set before the task runs.
 */
package app.maplayer;

import app.map.layers.FeatureLayer;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.maps.plugin.locationcomponent.s_2;

import java.util.List;

import tasks.CoroutineTask;

public final class FeaturesLoader extends CoroutineTask {
	public FeatureLayer source;

	public FeaturesLoader(s_2 coroutineScope) {
		super(coroutineScope);
	}

	@Override
	public final Object doInBackground() {
		List<Feature> features = source.createFeatures();
		return FeatureCollection.fromFeatures(features);
	}
}
