/*
 * Binds the post image preview and the description box to the fragment when built on its root
 * view, and nulls both on unbind.
 */
package com.application.hunting.fragments.feed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.application.hunting.R;

/**
 * Binds the views of fragment_post_feed (ids as its layout gives them).
 */
public class PostFeedFragment_ViewBinding implements Unbinder {
    public PostFeedFragment target;

    public PostFeedFragment_ViewBinding(final PostFeedFragment target, View source) {
        this.target = target;

        target.postImagePreview = Utils.findRequiredViewAsType(source, R.id.post_image_preview, "field 'postImagePreview'", ImageView.class);
        // The description must be an EditText in the layout, or the typed lookup throws at bind
        // time.
        target.postDescription = Utils.findRequiredViewAsType(source, R.id.post_description, "field 'postDescription'", EditText.class);
    }

    @Override
    public void unbind() {
        PostFeedFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first turns a repeated unbind into an exception.
        this.target = null;

        target.postImagePreview = null;
        target.postDescription = null;
    }
}
