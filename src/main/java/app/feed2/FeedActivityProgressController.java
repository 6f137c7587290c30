/*
 * Hides the activity's hideable panel and bar when the listener reports a show, and makes both
 * visible again on a hide. The two views always change together and take the opposite state to the
 * signal.
 */
package app.feed2;

import android.view.View;

import com.application.hunting.activities.FeedActivity;
import com.application.hunting.utils.VisibilityListener;

public final class FeedActivityProgressController implements VisibilityListener {

    public final FeedActivity activity;

    public FeedActivityProgressController(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShow() {
        activity.binding.hideablePanel.setVisibility(View.GONE);
        activity.binding.hideableBar.setVisibility(View.GONE);
    }

    @Override
    public final void onHide() {
        activity.binding.hideablePanel.setVisibility(View.VISIBLE);
        activity.binding.hideableBar.setVisibility(View.VISIBLE);
    }

}
