/*
 * Lets Gson deserialize into ArrayList<Long>, keeping the Long element type that erasure would
 * otherwise drop.
 */
package com.application.hunting.network.retrofit2;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ArrayListLongTypeToken extends TypeToken<ArrayList<Long>> {
}
