/*
 * Background task that calls clear() on its target layer and returns null; target must be set
 * before the task runs.
 */
package app.maplayer;

import app.map.layers.MapLayer;

import com.mapbox.maps.plugin.locationcomponent.s_2;

import tasks.CoroutineTask;

public final class ClearLayerTask extends CoroutineTask {
	public MapLayer target;

	public ClearLayerTask(s_2 coroutineScope) {
		super(coroutineScope);
	}

	@Override
	public final Object doInBackground() {
		target.clear();
		return null;
	}
}
