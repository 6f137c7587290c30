/*
 * Binds the comment edit box to the fragment when built on the root view, and nulls it on unbind,
 * which may run only once.
 */
package com.application.hunting.fragments.feed;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.application.hunting.R;

/**
 * Binds the views of fragment_feed_update_comment (ids as its layout gives them).
 */
public class UpdateFeedCommentFragment_ViewBinding implements Unbinder {
    public UpdateFeedCommentFragment target;

    public UpdateFeedCommentFragment_ViewBinding(final UpdateFeedCommentFragment target, View source) {
        this.target = target;

        // Throws at bind time if the id is missing or the view is not an EditText.
        target.feedUpdateCommentInput = Utils.findRequiredViewAsType(source, R.id.feed_update_comment_input, "field 'feedUpdateCommentInput'", EditText.class);
    }

    @Override
    public void unbind() {
        UpdateFeedCommentFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind throw.
        this.target = null;

        target.feedUpdateCommentInput = null;
    }
}
