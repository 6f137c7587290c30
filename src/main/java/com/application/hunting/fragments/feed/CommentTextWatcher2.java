/*
 * Rebuilds the hosting activity's options menu after every edit to the comment text, so menu items
 * are prepared again against the new content; the other two callbacks do nothing.
 */
package com.application.hunting.fragments.feed;

import android.text.Editable;
import android.text.TextWatcher;

public final class CommentTextWatcher2 implements TextWatcher {
    public final UpdateFeedCommentFragment fragment;

    public CommentTextWatcher2(UpdateFeedCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        fragment.requireActivity().invalidateOptionsMenu();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
