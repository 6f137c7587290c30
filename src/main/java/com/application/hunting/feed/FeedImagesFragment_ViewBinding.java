/*
 * Stores the images feed's loading row and image list in the fragment when built on its root view,
 * and nulls both on unbind, which may run only once.
 */
package com.application.hunting.feed;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.application.hunting.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

/**
 * Binds the views of fragment_feed_images (ids as its layout gives them).
 * ProfileFeedFragment, which has no binding of its own, is bound through this one.
 */
public class FeedImagesFragment_ViewBinding implements Unbinder {
    public FeedImagesFragment target;

    public FeedImagesFragment_ViewBinding(final FeedImagesFragment target, View source) {
        this.target = target;

        // The loading row is taken as a plain View with no class check, unlike the list, so any
        // view under that id binds.
        target.loadingMoreView = Utils.findRequiredView(source, R.id.loadingMoreView, "field 'loadingMoreView'");
        target.imagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.imagesRecyclerView, "field 'imagesRecyclerView'", UltimateRecyclerView.class);
    }

    @Override
    public void unbind() {
        FeedImagesFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields makes a repeated unbind throw instead of passing
        // silently.
        this.target = null;

        target.loadingMoreView = null;
        target.imagesRecyclerView = null;
    }
}
