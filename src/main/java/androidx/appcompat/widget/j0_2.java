/*
 * Holds a new Gson in a and the HereCopyrights class in b, both fixed at construction; each
 * instance creates its own Gson.
 */
package androidx.appcompat.widget;

import com.application.hunting.network.model.map.HereCopyrights;
import com.google.gson.Gson;

/**
 * The Room converter of GlobalMapSettings.hereCopyrights (the shrinker moved it into this
 * package): the Gson that writes and reads the JSON column, and the class the text is read as.
 */
public final class j0_2 {
    public final Gson a = new Gson();
    public final Class b = HereCopyrights.class;
}
