/*
 * Gives Gson the full List<EHHuntingYear> type, which erasure would otherwise reduce to a raw
 * List.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHHuntingYear;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class HuntingYearListTypeToken extends TypeToken<List<EHHuntingYear>> {
    public HuntingYearListTypeToken() {
        super();
    }
}
