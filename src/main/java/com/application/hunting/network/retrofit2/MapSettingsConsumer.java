/*
 * Stores a downloaded map list in three steps. Its settings go to preferences, every map object is
 * stamped with the current team id, and then all objects are written in one database transaction.
 * A successful save posts the transaction's MapSavedEvent on the app event bus. Other exceptions
 * post a MapSaveFailedEvent instead, except an IllegalArgumentException, which is rethrown to the
 * caller. The team stamping comes before the transaction, which receives the same map instance.
 */
package com.application.hunting.network.retrofit2;

import android.database.sqlite.SQLiteDatabase;

import com.application.hunting.AppPreferences;
import com.application.hunting.BooleanPrefs;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.SecurePreferences;
import com.application.hunting.dao.DaoMaster;
import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHArea;
import com.application.hunting.dao.EHArrow;
import com.application.hunting.dao.EHBorder;
import com.application.hunting.dao.EHCircle;
import com.application.hunting.dao.EHGameArea;
import com.application.hunting.dao.EHGameCamera;
import com.application.hunting.dao.EHLabel;
import com.application.hunting.dao.EHLine;
import com.application.hunting.dao.EHRectangle;
import com.application.hunting.dao.EHStand;
import com.application.hunting.dao.EHSymbol;
import com.application.hunting.events.map.MapSaveFailedEvent;
import com.application.hunting.events.map.MapSavedEvent;
import com.application.hunting.map.enums.StandMarkerTextType;
import com.application.hunting.network.model.MapList;

import app.hunting.dbupdate.AnimalRepository;
import dbupdate.MapSaveTransaction;
import eh.StringUtils;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class MapSettingsConsumer implements Consumer {
    @Override
    public final void accept(Object value) {
        MapList map = (MapList) value;
        StandMarkerTextType standMarkerTextType = map.mapSettings.getStandMarkerTextType();
        // The marker text type is saved in its toString() form, so a null type throws here before
        // anything else is stored.
        AppPreferences.prefs.edit().putString("standMarkerTextTypePref", standMarkerTextType.toString()).apply();
        boolean mapSettingsUpdated = map.mapSettings.getHereCopyrightsUpdateTime();
        BooleanPrefs.putBoolean2(AppPreferences.prefs, "pbAvailablePref", mapSettingsUpdated);

        if (!StringUtils.isEmpty(map.mapSettings.getHereCopyrights())) {
            String accessToken = map.mapSettings.getHereCopyrights();
            SecurePreferences.INSTANCE.putString2("HERE_ACCESS_TOKEN", accessToken);

            long currentTime = System.currentTimeMillis();
            // Expiry is now plus the validity window minus a safety margin, so the token counts as
            // expired early. For example, a 3,600,000 ms validity and a 300,000 ms margin give an
            // expiry 3,300,000 ms after now.
            long expiresInMs = EasyhuntApp.hereTokenValidity - EasyhuntApp.hereTokenSafetyMargin;
            long hereAccessTokenExpirationTime = currentTime + expiresInMs;

            AppPreferences.getPrefs().edit().putLong("hereAccessTokenExpirationTime", hereAccessTokenExpirationTime).apply();
        }

        // The team id is read once and applied to all eleven object lists; lists that are null or
        // empty are skipped.
        long teamId = AppPreferences.getTeamId();
        ArrayList<EHLabel> labels = map.labels;
        if (labels != null && labels.size() > 0) {
            for (EHLabel label : map.labels) {
                label.setTeamId(teamId);
            }
        }
        ArrayList<EHBorder> borders = map.borders;
        if (borders != null && borders.size() > 0) {
            for (EHBorder border : map.borders) {
                border.setTeamId(teamId);
            }
        }
        ArrayList<EHArea> areas = map.areas;
        if (areas != null && areas.size() > 0) {
            for (EHArea area : map.areas) {
                area.setTeamId(teamId);
            }
        }
        ArrayList<EHGameArea> gameAreas = map.gameAreas;
        if (gameAreas != null && gameAreas.size() > 0) {
            for (EHGameArea gameArea : map.gameAreas) {
                gameArea.setTeamId(teamId);
            }
        }
        ArrayList<EHCircle> circles = map.circles;
        if (circles != null && circles.size() > 0) {
            for (EHCircle circle : map.circles) {
                circle.setTeamId(teamId);
            }
        }
        ArrayList<EHRectangle> rectangles = map.rectangles;
        if (rectangles != null && rectangles.size() > 0) {
            for (EHRectangle rectangle : map.rectangles) {
                rectangle.setTeamId(teamId);
            }
        }
        ArrayList<EHLine> lines = map.lines;
        if (lines != null && lines.size() > 0) {
            for (EHLine line : map.lines) {
                line.setTeamId(teamId);
            }
        }
        ArrayList<EHArrow> arrows = map.arrows;
        if (arrows != null && arrows.size() > 0) {
            for (EHArrow arrow : map.arrows) {
                arrow.setTeamId(teamId);
            }
        }
        ArrayList<EHStand> stands = map.stands;
        if (stands != null && stands.size() > 0) {
            for (EHStand stand : map.stands) {
                stand.setTeamId(teamId);
            }
        }
        ArrayList<EHSymbol> symbols = map.symbols;
        if (symbols != null && symbols.size() > 0) {
            for (EHSymbol symbol : map.symbols) {
                symbol.setTeamId(teamId);
            }
        }
        ArrayList<EHGameCamera> gameCameras = map.gameCameras;
        if (gameCameras != null && gameCameras.size() > 0) {
            for (EHGameCamera gameCamera : map.gameCameras) {
                gameCamera.setTeamId(teamId);
            }
        }

        // A new session over the writable database runs MapSaveTransaction inside callInTx, so the
        // save commits or rolls back as a whole.
        SQLiteDatabase db = AnimalRepository.getOpenHelper().getWritableDatabase();
        DaoSession session = new DaoMaster(db).newSession();
        try {
            // The transaction's return value is cast to MapSavedEvent and posted as is.
            MapSavedEvent response = (MapSavedEvent) session.callInTx(new MapSaveTransaction(session, map));
            EasyhuntApp.eventBus.post(response);
        } catch (IllegalArgumentException illegalArgumentException) {
            throw illegalArgumentException;
        } catch (Exception e) {
            String exceptionMessage = e.getMessage();

            EasyhuntApp.eventBus.post(new MapSaveFailedEvent());
        }
    }
}
