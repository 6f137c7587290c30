/*
 * Gson fills the public lists and the settings straight from the answer, one list per kind of
 * drawable object. A kind missing from the answer leaves its list null. The enums table stays a
 * raw JsonObject, so its contents are read later by key instead of being bound to types here.
 */
package com.application.hunting.network.model;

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
import com.application.hunting.map.enums.StandMarkerTextType;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * The team's map (GET mmap/list): every kind of map object, the map settings and the server's enum
 * tables.
 */
public class MapList {

    public ArrayList<EHArea> areas;
    public ArrayList<EHArrow> arrows;
    public ArrayList<EHBorder> borders;
    public ArrayList<EHCircle> circles;
    public ArrayList<EHGameArea> gameAreas;
    public ArrayList<EHLabel> labels;
    public ArrayList<EHLine> lines;
    public ArrayList<EHRectangle> rectangles;
    public ArrayList<EHGameCamera> gameCameras;
    public ArrayList<EHStand> stands;
    public ArrayList<EHSymbol> symbols;
    // The team's own WMS map layers: the map type OWN shows them
    public ArrayList<com.application.hunting.dao.EHMapLayer> layers;
    public MapSettings mapSettings;
    public JsonObject enums;

    /**
     * Nested settings block that Gson fills through its private fields; the getters only hand the
     * stored values back.
     */
    public static class MapSettings {

        /**
         * Gson binds this to StandMarkerTextType by constant name. An unknown or missing value
         * leaves it null.
         */
        private StandMarkerTextType standMarkerTextType;
        private boolean pbAvailable;
        private String hereAccessToken;

        public StandMarkerTextType getStandMarkerTextType() {
            return standMarkerTextType;
        }

        /** Whether property boundaries are available (stored as pbAvailablePref). */
        public boolean getHereCopyrightsUpdateTime() {
            return pbAvailable;
        }

        /** The HERE access token the map list carries, if any. */
        public String getHereCopyrights() {
            return hereAccessToken;
        }
    }
}
