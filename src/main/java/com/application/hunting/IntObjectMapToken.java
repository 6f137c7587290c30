/*
 * Gson TypeToken capturing Map<Integer, Object> so fromJson can rebuild that generic map type.
 */
package com.application.hunting;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class IntObjectMapToken extends TypeToken<Map<Integer, Object>> {

    public IntObjectMapToken() {
    }
}
