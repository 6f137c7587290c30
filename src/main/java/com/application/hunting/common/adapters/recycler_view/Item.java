/*
 * Base row model that holds an optional object id. Its static helper turns a list of domain
 * objects into rows through a mapper.
 */
package com.application.hunting.common.adapters.recycler_view;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * One row of an ItemsAdapter list, with the id of the object it shows. Items are Serializable so
 * a list can travel in a dialog's arguments.
 */
public class Item implements Serializable {

    /**
     * Boxed, so it stays null until setItemId is called. The setter takes a primitive long, so it
     * cannot set the id back to null.
     */
    private Long itemId;

    /**
     * Maps each object to its row; a null list gives an empty one.
     */
    @SuppressWarnings("unchecked")
    public static <R> List<R> getListFrom(List objects, Function mapper) {
        ArrayList<R> items = new ArrayList<>();
        if (objects != null) {
            for (Object object : objects) {
                // Unchecked cast: a mapper that returns the wrong type fails only later, when a
                // caller reads that element as R.
                items.add((R) mapper.apply(object));
            }
        }
        return items;
    }

    public Long getItemId() {
        return itemId;
    }

    public Item setItemId(long itemId) {
        this.itemId = itemId;
        return this;
    }
}
