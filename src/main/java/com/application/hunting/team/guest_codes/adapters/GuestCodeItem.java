/*
 * Turns a guest code record into a list row. Field one shows the code, field two shows the
 * localized end date, and the first button shows the number of joined guests with a group icon.
 * getListFrom converts a whole list through GuestCodeItemCreator and the shared Item helper.
 */
package com.application.hunting.team.guest_codes.adapters;

import creators.GuestCodeItemCreator;

import com.application.hunting.R;
import com.application.hunting.common.adapters.recycler_view.Item;
import com.application.hunting.common.adapters.recycler_view.TextFieldsButtonsItem;
import com.application.hunting.dao.EHGuestCode;
import com.application.hunting.utils.DateUtils2;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class GuestCodeItem extends TextFieldsButtonsItem {

    public GuestCodeItem(EHGuestCode guestCode) {
        setItemId(guestCode.getId());
        // A null joined list counts as zero joined guests, so the button shows "0".
        int joinedCount = guestCode.getJoined() == null ? 0 : guestCode.getJoined().size();
        Long endDate = guestCode.getEndDate();
        // the end date is stored in seconds
        DateTime endDateTime = endDate == null ? null : new DateTime(endDate * 1000L, DateTimeZone.UTC);
        DateTimeZone localZone = DateUtils2.getDefaultTimeZone();
        // The UTC clock reading is reused unchanged in the local zone rather than converted. For
        // example, an end date of 3600 seconds is 01:00 UTC and is shown as 01:00 local time.
        setField1Text(guestCode.getCode())
                .setField2Text(DateUtils2.formatDateTimeLocalized(endDateTime == null ? null
                        : endDateTime.withZone(DateTimeZone.UTC).toLocalDateTime().toDateTime(localZone)))
                .setButton1Text(Integer.toString(joinedCount))
                .setButton1DrawableId(R.drawable.group_white);
    }

    public static List<GuestCodeItem> getListFrom(List<EHGuestCode> objects) {
        return Item.getListFrom(objects, new GuestCodeItemCreator());
    }

}
