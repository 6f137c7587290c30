/*
 * Offers only getters; Gson fills all fields by reflection. A scheme missing from the answer
 * leaves its list null.
 */
package com.application.hunting.network.model.map;

import java.util.List;

/**
 * The copyright notices of the HERE map tiles, per map scheme, as the HERE copyright service
 * gives them. GlobalMapSettings keeps them as JSON text with the time they were fetched.
 */
public class HereCopyrights {

    private List<Entry> normal;
    private List<Entry> satellite;
    private List<Entry> terrain;

    public List<Entry> getNormal() {
        return normal;
    }

    public List<Entry> getSatellite() {
        return satellite;
    }

    public List<Entry> getTerrain() {
        return terrain;
    }

    /** One notice: its text and the zoom levels and areas (lat/lon boxes) it applies to. */
    public static class Entry {

        private String label;
        private String alt;
        /**
         * Primitive ints, so a missing level reads as 0.
         */
        private int minLevel;
        private int maxLevel;
        /**
         * Each inner list is one box of numbers as the service sends it; this class does not fix
         * the order of the coordinates inside it.
         */
        private List<List<Double>> boxes;

        public String getLabel() {
            return label;
        }

        public String getAlt() {
            return alt;
        }

        public int getMinLevel() {
            return minLevel;
        }

        public int getMaxLevel() {
            return maxLevel;
        }

        public List<List<Double>> getBoxes() {
            return boxes;
        }
    }
}
