/*
 * Stores the loaded profile user as JSON under profileJsonArg in the fragment arguments, or
 * removes the key when the user is null. It then schedules a ProfileBindRunnable with that user.
 */
package app.feed2;

import app.feed3.FeedUserState;

import com.application.hunting.feed.FeedFragment;
import com.google.gson.Gson;

public final class ProfileUpdateRunnable implements Runnable {

    public final FeedFragment fragment;
    public final FeedUserState result;

    public ProfileUpdateRunnable(FeedFragment fragment, FeedUserState result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public final void run() {
        if (result.user != null) {
            fragment.ensureArguments().putString(
                    "profileJsonArg",
                    ((Gson) fragment.jsonHelper.delegate).toJson(result.user));
        } else {
            fragment.ensureArguments().remove("profileJsonArg");
        }
        // The bind runs later through the handler, so notifyItemChanged(0) below happens before
        // profileUser and indexPaths change.
        fragment.handler.post(new ProfileBindRunnable(fragment, result.user));
        fragment.feedAdapter.notifyItemChanged(0);
    }
}
