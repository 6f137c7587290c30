/*
 * Comparator for sorting joined guest rows by their first text field, using
 * String.compareToIgnoreCase so that upper and lower case letters sort together.
 */
package calmevo;

import com.application.hunting.team.guest_codes.adapters.GuestCodeJoinedItem;

import java.util.Comparator;

/**
 * Orders joined guests by name, ignoring case; a missing name sorts first.
 */
public final class GuestCodeJoinedItemComparator implements Comparator<GuestCodeJoinedItem> {
    @Override
    public int compare(GuestCodeJoinedItem a, GuestCodeJoinedItem b) {
        // A null name is replaced before comparing, so two rows without a name compare as equal
        // and no NullPointerException is thrown.
        String nameA = a.getField1Text() != null ? a.getField1Text() : "";
        String nameB = b.getField1Text() != null ? b.getField1Text() : "";
        return nameA.compareToIgnoreCase(nameB);
    }
}
