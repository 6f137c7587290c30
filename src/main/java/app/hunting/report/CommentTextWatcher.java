/*
 * Keeps a comment draft and the send button in step with the owner holder's text field as the user
 * types; only afterTextChanged does any work.
 */
package app.hunting.report;

import android.text.Editable;
import android.text.TextWatcher;

import app.login.LoginManager;

public final class CommentTextWatcher implements TextWatcher {
    public final CommentViewHolder owner;

    public CommentTextWatcher(CommentViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        CommentViewHolder holder = this.owner;
        // The draft is keyed by the holder's current commentId, boxed as Long. The enable rule
        // matches updateButtonState but leaves visibility alone.
        holder.drafts.put(Long.valueOf(holder.commentId), editable.toString());
        holder.commentButton.setEnabled(editable.length() > 0 && LoginManager.getInstance().isLoggedIn());
    }
}
