/*
 * Writes a MapConfig into GlobalMapSettings through Room's EntityInsertAdapter, which prepares the
 * statement from createQuery() and calls bind() with each entity. It is the write side that
 * matches the FindGlobalMapSettings readers.
 */
package app.data;

import androidx.room.EntityInsertAdapter;

import androidx.appcompat.widget.j0_2;

import com.application.hunting.network.model.map.HereCopyrights;
import com.application.hunting.network.model.map.MapConfig;

import com.google.gson.Gson;

import androidx.sqlite.SQLiteStatement;

/**
 * Binds a MapConfig's fields to the six placeholders of the statement text returned by createQuery().
 */
public final class GlobalMapSettingsInsertAdapter extends EntityInsertAdapter {
    /**
     * The DAO that owns this adapter. Only its gsonConverter is used, to serialize HereCopyrights.
     */
    public final MapSettingsDao owner;

    public GlobalMapSettingsInsertAdapter(MapSettingsDao dao) {
        this.owner = dao;
    }

    @Override
    public final void bind(SQLiteStatement _stmt, Object entity) {
        MapConfig settings = (MapConfig) entity;
        final Long id = settings.getId();
        // Placeholders are 1-based and follow the column list in createQuery(); reordering either side
        // shifts every value into the wrong column.
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindLong(1, id);
        }

        final String mapboxStyleUrl = settings.getMapboxStyleUrl();
        if (mapboxStyleUrl == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindText(2, mapboxStyleUrl);
        }

        final String norrlandMapboxStyleUrl = settings.getNorrlandMapboxStyleUrl();
        if (norrlandMapboxStyleUrl == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindText(3, norrlandMapboxStyleUrl);
        }

        // The cast assumes the DAO was built by its database constructor, where gsonConverter is a
        // j0_2 holding a Gson in its a field.
        final j0_2 _converter = (j0_2) this.owner.gsonConverter;
        final HereCopyrights hereCopyrights = settings.getHereCopyrights();
        final String _tmp;
        // A null HereCopyrights is stored as NULL, not as the JSON text null, so the readers map
        // it back to null without calling fromJson.
        if (hereCopyrights != null) {
            _tmp = ((Gson) _converter.a).toJson(hereCopyrights);
        } else {
            _tmp = null;
        }

        if (_tmp == null) {
            _stmt.bindNull(4);
        } else {
            _stmt.bindText(4, _tmp);
        }

        final Long hereCopyrightsUpdateTime = settings.getHereCopyrightsUpdateTime();
        // NULL keeps an unset update time distinct from 0.
        if (hereCopyrightsUpdateTime == null) {
            _stmt.bindNull(5);
        } else {
            _stmt.bindLong(5, hereCopyrightsUpdateTime);
        }

        final String propertyBoundariesCacheUrl = settings.getPropertyBoundariesCacheUrl();
        if (propertyBoundariesCacheUrl == null) {
            _stmt.bindNull(6);
        } else {
            _stmt.bindText(6, propertyBoundariesCacheUrl);
        }
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, a write that clashes with an existing row's unique or primary key
        // deletes that row and inserts this one, instead of failing.
        return "INSERT OR REPLACE INTO `GlobalMapSettings` (`id`,`mapboxStyleUrl`,`norrlandMapboxStyleUrl`,`hereCopyrights`,`hereCopyrightsUpdateTime`,`propertyBoundariesCacheUrl`) VALUES (?,?,?,?,?,?)";
    }
}
