/*
 * Handles the popup menu on one feed comment, holding the comment id, report id and text it was
 * opened for. Delete forwards both ids to the presenter. Update opens UpdateFeedCommentFragment,
 * targeting the report fragment with request code 8001, which
 * HuntingReportInfoFragment.onActivityResult checks before sending the edit. Cancel only closes
 * the menu.
 */
package app.report.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import com.application.hunting.R;
import com.application.hunting.fragments.feed.UpdateFeedCommentFragment;

import presenter.BasePresenter;

public final class FeedCommentMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final long commentId;
    public final HuntingReportInfoFragment fragment;
    public final String commentText;
    public final long reportId;

    public FeedCommentMenuListener(HuntingReportInfoFragment fragment, long commentId, long reportId, String commentText) {
        this.fragment = fragment;
        this.commentId = commentId;
        this.reportId = reportId;
        this.commentText = commentText;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.cancelItem:
                return true;
            case R.id.deleteFeedCommentItem:
                this.fragment.presenter.deleteComment(this.commentId, this.reportId);
                return true;
            case R.id.updateFeedCommentItem:
                final HuntingReportInfoFragment fragment = this.fragment;
                BasePresenter presenter = fragment.presenter;
                if (presenter.hasView()) {
                    HuntingReportInfoFragment fragment2 = (HuntingReportInfoFragment) presenter.view;
                    String feedEntryIdExtra = UpdateFeedCommentFragment.feedEntryIdExtra;
                    // An existing editor found under the same tag is reused as it is, so its
                    // arguments stay those it was first created with.
                    Fragment fragment3 = fragment2.getFragmentManager().findFragmentByTag("com.application.hunting.fragments.feed.UpdateFeedCommentFragment");
                    if (fragment3 == null) {
                        fragment3 = UpdateFeedCommentFragment.newInstance(this.commentText, this.commentId, this.reportId);
                    }
                    fragment3.setTargetFragment(fragment2, 8001);
                    fragment2.showFragment(fragment3, "com.application.hunting.fragments.feed.UpdateFeedCommentFragment");
                    return true;
                }
                // Without an attached view the click is still consumed, but nothing opens.
                return true;
        }
        return false;
    }
}
