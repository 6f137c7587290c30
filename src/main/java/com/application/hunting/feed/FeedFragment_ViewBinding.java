/*
 * Looks up the feed screen's four views in the inflated layout and stores them in the fragment's
 * fields, then clears those fields on unbind. The constructor must run on the fragment's root view
 * before any field is read. unbind may run only once, and afterwards the fields read null, which
 * BackPressRunnable checks before touching the list.
 */
package com.application.hunting.feed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.application.hunting.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

/**
 * Binds the views of fragment_feed (ids as its layout gives them).
 */
public class FeedFragment_ViewBinding implements Unbinder {
    public FeedFragment target;

    public FeedFragment_ViewBinding(final FeedFragment target, View source) {
        this.target = target;

        // Each typed lookup throws if the id is missing from the layout or the view has another
        // class, so a mismatched layout fails at bind time.
        target.loadingMoreView = Utils.findRequiredViewAsType(source, R.id.loadingMoreView, "field 'loadingMoreView'", RelativeLayout.class);
        target.feedScrollView = Utils.findRequiredViewAsType(source, R.id.feedScrollView, "field 'feedScrollView'", NestedScrollView.class);
        target.scrollToTopFAB = Utils.findRequiredViewAsType(source, R.id.scrollToTopFAB, "field 'scrollToTopFAB'", FloatingActionButton.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", UltimateRecyclerView.class);
    }

    @Override
    public void unbind() {
        FeedFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw rather than null the fields twice.
        this.target = null;

        target.loadingMoreView = null;
        target.feedScrollView = null;
        target.scrollToTopFAB = null;
        target.recyclerView = null;
    }
}
