/*
 * Keeps a feed footer row's draft comment in the adapter's commentsMap under the row's entry id.
 * The comment button is enabled only when the text is non-empty and a user is logged in.
 */
package com.application.hunting.fragments.feed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import app.login.LoginManager;

public final class CommentTextWatcher3 implements TextWatcher {
    public final FeedEntryFooterViewHolder holder;

    public CommentTextWatcher3(FeedEntryFooterViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        FeedEntryFooterViewHolder holder = this.holder;
        // Saving on every change keeps one draft per entry; clearing the field stores an empty
        // string instead of removing the key.
        holder.adapter.commentsMap.put(holder.entryId, editable.toString());
        Button button = holder.commentButton;
        button.setEnabled(editable.length() > 0 && LoginManager.getInstance().isLoggedIn());
    }
}
