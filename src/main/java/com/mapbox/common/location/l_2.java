package com.mapbox.common.location;

import com.application.hunting.dao.EHGuestCodeJoined;
import com.application.hunting.team.guest_codes.adapters.GuestCodeJoinedItem;

import java.util.function.Function;

/**
 * Makes the list row of one joined guest for Item.getListFrom.
 */
public final class l_2 implements Function<Object, Object> {
    @Override
    public Object apply(Object joined) {
        return new GuestCodeJoinedItem((EHGuestCodeJoined) joined);
    }
}
