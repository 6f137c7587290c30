/*
 * Orders guest codes by comparing their end dates as Long values; for end dates 300, null and 100
 * a sort gives null, 100, 300. The guest code callbacks sort with it after loading the list and
 * after creating a code.
 */
package calmevo;

import com.application.hunting.dao.EHGuestCode;

import java.util.Comparator;

// Codes without an end date come first, the rest by end date.
public final class GuestCodeEndDateComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        EHGuestCode eHGuestCode = (EHGuestCode) obj;
        EHGuestCode eHGuestCode2 = (EHGuestCode) obj2;
        if (eHGuestCode.getEndDate() == null) {
            return eHGuestCode2.getEndDate() == null ? 0 : -1;
        }
        if (eHGuestCode2.getEndDate() == null) {
            return 1;
        }
        return eHGuestCode.getEndDate().compareTo(eHGuestCode2.getEndDate());
    }
}
