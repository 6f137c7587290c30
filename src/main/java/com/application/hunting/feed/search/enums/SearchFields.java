/*
 * Ties each search field to its radio button id and to the searchType value sent to the server.
 * With NAME the only constant, every lookup ends at NAME.
 */
package com.application.hunting.feed.search.enums;

import com.application.hunting.R;

/**
 * What the people search matches on: the radio button that picks it and the searchType the server
 * takes.
 */
public enum SearchFields {
    NAME(R.id.name_radio_button, "NAME");

    private final int radioButtonId;
    private final String searchTypeParam;

    SearchFields(int radioButtonId, String searchTypeParam) {
        this.radioButtonId = radioButtonId;
        this.searchTypeParam = searchTypeParam;
    }

    public int getRadioButtonId() {
        return radioButtonId;
    }

    public String getSearchTypeParam() {
        return searchTypeParam;
    }

    /**
     * An id of no field button (-1 for none checked) gives NAME.
     */
    public static SearchFields fromRadioButtonId(int radioButtonId) {
        // A linear scan over the constants. With only NAME defined, any id either matches it or
        // falls through to the same default.
        for (SearchFields fields : values()) {
            if (fields.radioButtonId == radioButtonId) {
                return fields;
            }
        }
        return NAME;
    }
}
