/*
 * Gson TypeToken for ArrayList<Long>; getSuggestedUsers parses its stored id list with it.
 */
package com.application.hunting;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class LongArrayListToken extends TypeToken<ArrayList<Long>> {

    public LongArrayListToken() {
    }
}
