/*
 * Copies a text field's content into the search query of the profile presenter behind a view
 * holder's header adapter.
 */
package com.application.hunting.fragments.feed;

import android.text.Editable;
import android.text.TextWatcher;

import app.feed3.ProfilePresenter;

public final class CommentTextWatcher implements TextWatcher {
    public final FeedProfileViewHolder fragment;

    public CommentTextWatcher(FeedProfileViewHolder fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs after every edit, so searchQuery holds the whole current text, and an empty string once
     * the field is cleared.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        ((ProfilePresenter) fragment.headerAdapter.dataSource).searchQuery = s.toString();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
