/*
 * Click listener bound to one UserListMenuFragment. Every click, whatever view it comes from,
 * calls leaveConversation on the fragment's searchFilter, which must be set by then or the click
 * throws NullPointerException.
 */
package androidx.appcompat.app;

import android.view.View;

import app.ui.callbacks.ClickListener;

import syledor.menu.UserListMenuFragment;

/**
 * The header action of the recipient picker in the menu. That form has no options menu, so the
 * header stands for its Next item: the conversation is sent to the chosen recipients.
 */
public final class v0_2 implements ClickListener {
    public final UserListMenuFragment fragment;

    public v0_2(UserListMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.searchFilter.leaveConversation();
    }
}
