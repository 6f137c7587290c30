/*
 * The field refers to the activity's own visibilityDelegates list, not a copy, so listeners added
 * or removed through either side are seen by both.
 */
package com.application.hunting.utils;

import com.application.hunting.activities.FeedActivity;

import java.util.LinkedList;

/**
 * Gives a feed page the feed screen's progress listeners; the page on screen keeps its own
 * listener last.
 */
public final class ResourceText {
    public final LinkedList<VisibilityListener> delegates;

    public ResourceText(FeedActivity activity) {
        this.delegates = activity.visibilityDelegates;
    }
}
