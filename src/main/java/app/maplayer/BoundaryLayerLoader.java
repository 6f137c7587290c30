/*
 * Background task that turns stored property borders into map boundary layers. It reads every
 * border from AnimalRepository and, for each border with bounds, makes an outline layer and a text
 * layer for each of three map types, six per border. Each layer is bound to the map field, which
 * must be set before the task runs. The returned list is the task's result.
 */
package app.maplayer;

import app.hunting.dbupdate.AnimalRepository;

import app.map.layers.BoundaryLayer;
import app.map.layers.LayerStyle;

import com.application.hunting.dao.EHBorder;
import com.application.hunting.map.MapType;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.plugin.locationcomponent.s_2;

import map.MapConstants;
import map.MapHelper;

import java.util.ArrayList;
import java.util.List;

import tasks.CoroutineTask;

public final class BoundaryLayerLoader extends CoroutineTask {
	public MapboxMap map;

	public BoundaryLayerLoader(s_2 coroutineScope) {
		super(coroutineScope);
	}

	@Override
	public final Object doInBackground() {
		final List<EHBorder> borders = AnimalRepository.getBorders();
		final List<BoundaryLayer> layers = new ArrayList<>();
		// Cancellation is checked once per border, so a cancelled run returns the layers of the
		// borders already done, each with all six.
		for (EHBorder border : borders) {
			if (job.isCancelled()) {
				break;
			}
			if (border.hasBounds()) {
				final MapType[] mapTypes = { MapType.EMAP, MapType.SATELLITE, MapType.ROAD };
				for (MapType mapType : mapTypes) {
					BoundaryLayer layer1 = createBoundaryLayer(false, border, mapType);
					layers.add(layer1);

					BoundaryLayer layer2 = createBoundaryLayer(true, border, mapType);
					layers.add(layer2);
				}
			}
		}

		return layers;
	}

	public final BoundaryLayer createBoundaryLayer(boolean isText, EHBorder border, MapType mapType) {
		final List layerIds = MapHelper.viewIds;
		// The type word goes into the ids: text layers use "TEXT", outline layers use "GRANSER".
		final String type = isText ? "text" : "granser";
		final String upperType = type.toUpperCase();

		// Example: border id 7, outline, map type EMAP gives "PROPERTY_BOUNDARY_SOURCE_GRANSER_7_"
		// followed by the map type's string form, plus the matching layer id; ids differ for each
		// border id, type and map type.
		final String sourceId = "PROPERTY_BOUNDARY_SOURCE_" + upperType + '_' + border.getId() + '_' + mapType;
		final String layerId = "PROPERTY_BOUNDARY_LAYER_" + upperType + '_' + border.getId() + '_' + mapType;

		BoundaryLayer result = new BoundaryLayer(map, sourceId, layerId);
		result.isText = isText;
		result.border = border;
		result.mapType = mapType;

		LayerStyle layerStyle = result.getLayerStyle();
		// Every boundary layer goes into BASE_1_LAYER, visible, with sort key 256.
		layerStyle.layerName = "BASE_1_LAYER";
		layerStyle.visible = true;
		layerStyle.opacity = MapConstants.TEXT_SIZE;
		layerStyle.symbolSortKey = 256;
		layerStyle.iconRotate = MapConstants.DEFAULT_OPACITY;
		layerStyle.textSize = MapConstants.ZERO_OPACITY;
		layerStyle.iconOpacity = MapConstants.MIN_OPACITY;

		return result;
	}
}
