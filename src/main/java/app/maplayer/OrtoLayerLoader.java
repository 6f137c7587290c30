/*
 * Background task that makes an OrtoLayer for each stored border whose orto flag is on. It calls
 * build() on each layer inside the task body and returns them; map must be set before the task
 * runs.
 */
package app.maplayer;

import app.hunting.dbupdate.AnimalRepository;

import app.map.layers.OrtoLayer;

import com.application.hunting.dao.EHBorder;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.plugin.locationcomponent.s_2;

import java.util.ArrayList;
import java.util.List;

import tasks.CoroutineTask;

public final class OrtoLayerLoader extends CoroutineTask {
	public MapboxMap map;

	public OrtoLayerLoader(s_2 coroutineScope) {
		super(coroutineScope);
	}

	@Override
	public final Object doInBackground() {
		final List<EHBorder> borders = AnimalRepository.getBorders();

		final List<OrtoLayer> layers = new ArrayList<>();
		for (EHBorder border : borders) {
			// Cancellation is checked once per border, so a cancelled run returns the layers
			// already built.
			if (job.isCancelled()) {
				break;
			}
			if (border.getActivatedOrto()) {
				// Example: border id 12 gives "ORTO_SOURCE_12" and "ORTO_LAYER_12".
				final String sourceId = "ORTO_SOURCE_" + border.getId();
				final String layerId = "ORTO_LAYER_" + border.getId();

				OrtoLayer layer = new OrtoLayer(map, sourceId, layerId);
				layer.border = border;
				layer.build();

				layers.add(layer);
			}
		}

		return layers;
	}
}
