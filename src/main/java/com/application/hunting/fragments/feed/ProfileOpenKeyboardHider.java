/*
 * Click handler that opens a follower's profile and closes the soft keyboard. It posts a
 * FeedUserHolder for the holder's user on the app event bus, then hides the input method using the
 * root view's window token.
 */
package com.application.hunting.fragments.feed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.activities.FeedUserHolder;

public final class ProfileOpenKeyboardHider implements View.OnClickListener {

    public final FollowerViewHolder entryHolder;
    public final View rootView;

    public ProfileOpenKeyboardHider(FollowerViewHolder entryHolder, View rootView) {
        this.entryHolder = entryHolder;
        this.rootView = rootView;
    }

    @Override
    public void onClick(View v) {
        // The user is read at click time, so a rebound holder opens its current user.
        EasyhuntApp.eventBus.post(new FeedUserHolder(entryHolder.user));
        InputMethodManager imm = (InputMethodManager) rootView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
    }

}
