/*
 * Background task that reads every stored EHMapLayer row through a new DAO session on the readable
 * database. It wraps each row in a TeamWmsSource bound to the map field, which must be set
 * beforehand, and returns the list as the task result.
 */
package app.maplayer;

import android.database.sqlite.SQLiteDatabase;

import app.hunting.dbupdate.AnimalRepository;

import app.map.layers.LayerStyle;
import app.map.layers.TeamWmsSource;

import com.application.hunting.dao.DaoMaster;
import com.application.hunting.dao.EHMapLayer;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.plugin.locationcomponent.s_2;

import java.util.ArrayList;
import java.util.List;

import tasks.CoroutineTask;

public final class MapLayerLoader extends CoroutineTask {
	public MapboxMap map;

	public MapLayerLoader(s_2 coroutineScope) {
		super(coroutineScope);
	}

	@Override
	public final Object doInBackground() {
		final SQLiteDatabase db = AnimalRepository.getOpenHelper().getReadableDatabase();
		final DaoMaster daoMaster = new DaoMaster(db);
		final List<EHMapLayer> layers = daoMaster.newSession().getEHMapLayerDao().queryBuilder().list();

		final List<TeamWmsSource> results = new ArrayList<>();
		for (EHMapLayer ehLayer : layers) {
			// Checked before each row, so a cancelled run returns the sources built so far.
			if (job.isCancelled()) {
				break;
			}

			// Example: a row with id 3 gets source id "EHMAP_SOURCE_3" and layer id
			// "EHMAP_LAYER_3".
			final String sourceId = "EHMAP_SOURCE_" + ehLayer.getId();
			final String layerId = "EHMAP_LAYER_" + ehLayer.getId();

			TeamWmsSource wmsSource = new TeamWmsSource(map, sourceId, layerId);
			wmsSource.layer = ehLayer;

			LayerStyle layerStyle = wmsSource.getLayerStyle();
			layerStyle.layerName = "BASE_1_LAYER";
			// Unlike the boundary layers, these sources start hidden, though they share
			// BASE_1_LAYER and sort key 256.
			layerStyle.visible = false;
			layerStyle.iconRotate = ehLayer.getLayerOpacity();
			layerStyle.symbolSortKey = 256;
			layerStyle.opacity = 11f;

			results.add(wmsSource);
		}

		return results;
	}
}
