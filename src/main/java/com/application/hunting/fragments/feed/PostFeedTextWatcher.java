/*
 * Text watcher that re-checks whether a post can be submitted after every edit. It enables or
 * disables the fragment's post menu item from isSubmittable(). The other two TextWatcher callbacks
 * do nothing.
 */
package com.application.hunting.fragments.feed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;

public final class PostFeedTextWatcher implements TextWatcher {

    public final PostFeedFragment feedFragment;

    public PostFeedTextWatcher(final PostFeedFragment feedFragment) {
        this.feedFragment = feedFragment;
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
        MenuItem postMenuItem = this.feedFragment.postMenuItem;
        // postMenuItem can be null, and then the edit leaves no menu state to update.
        if (postMenuItem != null) {
            postMenuItem.setEnabled(this.feedFragment.isSubmittable());
        }
    }
}
