/*
 * Orders EHFeedUser objects by their updated value, ascending, so the earliest updated comes
 * first; other types throw ClassCastException.
 */
package com.application.hunting.fragments.feed;

import com.application.hunting.dao.EHFeedUser;

import java.util.Comparator;

public final class UpdatedTimeComparator implements Comparator {
    @Override
    public final int compare(Object p1, Object p2) {
        EHFeedUser u1 = (EHFeedUser)p1;
        EHFeedUser u2 = (EHFeedUser)p2;
        return u1.getUpdated().compareTo(u2.getUpdated());
    }
}
