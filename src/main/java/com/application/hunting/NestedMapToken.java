/*
 * Gson TypeToken capturing Map<String, Map<Integer, Long>> for parsing that nested generic map.
 */
package com.application.hunting;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class NestedMapToken extends TypeToken<Map<String, Map<Integer, Long>>> {

    public NestedMapToken() {
    }
}
