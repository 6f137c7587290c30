/*
 * Wraps each guest code in its list row when the function is mapped over a list.
 */
package creators;

import com.application.hunting.dao.EHGuestCode;
import com.application.hunting.team.guest_codes.adapters.GuestCodeItem;

import java.util.function.Function;

/**
 * Makes the list row of one guest code for Item.getListFrom.
 */
public final class GuestCodeItemCreator implements Function<Object, Object> {
    @Override
    public Object apply(Object guestCode) {
        // Anything other than an EHGuestCode throws ClassCastException here.
        return new GuestCodeItem((EHGuestCode) guestCode);
    }
}
