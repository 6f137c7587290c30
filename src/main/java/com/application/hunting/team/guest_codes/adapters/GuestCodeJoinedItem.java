/*
 * Wraps a joined-guest record as a list row that uses the record's id and shows the full name in
 * field one. getListFrom converts a whole list through the shared Item helper.
 */
package com.application.hunting.team.guest_codes.adapters;

import com.application.hunting.common.adapters.recycler_view.Item;
import com.application.hunting.common.adapters.recycler_view.TextFieldsButtonsItem;
import com.application.hunting.dao.EHGuestCodeJoined;
import com.mapbox.common.location.l_2;

import java.util.List;

public class GuestCodeJoinedItem extends TextFieldsButtonsItem {

    public GuestCodeJoinedItem(EHGuestCodeJoined guestCodeJoined) {
        setItemId(guestCodeJoined.getId());
        setField1Text(guestCodeJoined.getFullName());
    }

    public static List<GuestCodeJoinedItem> getListFrom(List<EHGuestCodeJoined> objects) {
        return Item.getListFrom(objects, new l_2());
    }

}
