/*
 * Lists the kinds of object shown on the map and gives each a fixed rank for sorting search
 * results, from GROUND at 0 through LABEL at 4.
 */
package com.application.hunting.map;

public enum MapObjectType {

    GROUND,
    STAND,
    USER,
    DOG,
    LABEL;

    public int getSearchResultsOrder() {
        switch (this) {
            case GROUND:
                return 0;
            case STAND:
                return 1;
            case USER:
                return 2;
            case DOG:
                return 3;
            case LABEL:

                return 4;
            default:
                return values().length;
        }
    }
}
