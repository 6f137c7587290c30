/*
 * For each of twelve map object kinds, deletes the current team's rows and inserts the fetched
 * objects, then returns a MapSavedEvent.
 */
package dbupdate;

import com.application.hunting.AppPreferences;
import com.application.hunting.dao.DaoSession;
import com.application.hunting.events.map.MapSavedEvent;
import com.application.hunting.network.model.MapList;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Replaces the current team's stored map objects with the fetched map list, kind by kind; a kind
 * the list leaves out (null) keeps what is stored. Runs inside the caller's transaction.
 */
public final class MapSaveTransaction implements Callable<MapSavedEvent> {
    public final DaoSession session;
    public final MapList map;

    public MapSaveTransaction(DaoSession session, MapList map) {
        this.session = session;
        this.map = map;
    }

    /**
     * The kinds are handled one after another. Inside one surrounding transaction, an exception in
     * a later kind also undoes the kinds already replaced.
     */
    @Override
    public MapSavedEvent call() {
        replace(session.getEHLabelDao(), map.labels);
        replace(session.getEHBorderDao(), map.borders);
        replace(session.getEHAreaDao(), map.areas);
        replace(session.getEHGameAreaDao(), map.gameAreas);
        replace(session.getEHCircleDao(), map.circles);
        replace(session.getEHRectangleDao(), map.rectangles);
        replace(session.getEHLineDao(), map.lines);
        replace(session.getEHArrowDao(), map.arrows);
        replace(session.getEHStandDao(), map.stands);
        replace(session.getEHSymbolDao(), map.symbols);
        replace(session.getEHGameCameraDao(), map.gameCameras);
        replace(session.getEHMapLayerDao(), map.layers);
        return new MapSavedEvent();
    }

    private static <T> void replace(AbstractDao<T, Long> dao, List<T> objects) {
        // Null means the list left this kind out. An empty list, by contrast, deletes all of the
        // team's rows of this kind and inserts nothing.
        if (objects == null) {
            return;
        }
        // Every map object table has the team id as its second column.
        Property teamId = dao.getProperties()[1];
        // Deleting first makes objects missing from the fetched list vanish locally. The rows go
        // in SQL, while entities already loaded stay in the session's identity scope.
        dao.queryBuilder().where(teamId.eq(AppPreferences.getTeamId())).buildDelete()
                .executeDeleteWithoutDetachingEntities();
        // Rows are keyed by Long id, so an incoming object whose id is already stored overwrites
        // that row, whichever team the stored row had.
        dao.insertOrReplaceInTx(objects);
    }
}
