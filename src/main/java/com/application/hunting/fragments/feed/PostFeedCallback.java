/*
 * Handles the outcome of a feed post request for a PostFeedFragment, and both paths first hide its
 * progress indicator. Success removes the receivers screen and, only inside PostFeedActivity,
 * flags the feed for refresh and closes that activity. Failure shows the error as an alert banner.
 */
package com.application.hunting.fragments.feed;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import apicallback.ApiCallback;

import com.application.hunting.AppPreferences;
import com.application.hunting.activities.PostFeedActivity;
import com.application.hunting.feed.post.PostReceiversFragment;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.feed.FeedEntry;

public final class PostFeedCallback implements ApiCallback<FeedEntry> {
    public final PostFeedFragment fragment;

    public PostFeedCallback(PostFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(FeedEntry data) {
        PostFeedFragment fragment = this.fragment;
        fragment.hideProgress();
        String receiversTag = PostReceiversFragment.TAG;
        fragment.removeFragment("com.application.hunting.feed.post.PostReceiversFragment");
        // Any other host activity stays open, and the refresh flag is not set for it.
        if (fragment.getActivity() instanceof PostFeedActivity) {
            Activity activity = (PostFeedActivity) fragment.requireActivity();
            // Have the feed reloaded once the posting screen is closed
            AppPreferences.prefs.edit().putBoolean("forceRefreshFeedPref", true).apply();
            activity.finish();
        }
    }

    @Override
    public final void onError(EHAPIError error) {
        PostFeedFragment fragment = this.fragment;
        fragment.hideProgress();
        // Clears queued or showing banners so the new alert appears at once instead of waiting
        // behind older ones.
        de.keyboardsurfer.android.widget.crouton.Crouton.cancelAllCroutons();
        // An error with an empty message falls back to its toString text, so the banner still has
        // readable content.
        String message = !TextUtils.isEmpty(error.getErrorMessage()) ? error.getErrorMessage() : error.toString();
        // The callback can arrive after the fragment is detached, when requireActivity would
        // throw, so the banner is skipped then.
        if (fragment.getActivity() != null) {
            FragmentActivity activity = fragment.requireActivity();
            de.keyboardsurfer.android.widget.crouton.Style style = de.keyboardsurfer.android.widget.crouton.Style.ALERT;
            de.keyboardsurfer.android.widget.crouton.Crouton.makeText(activity, message, style).show();
        }
    }
}
