package app.report.ui;

import androidx.fragment.app.FragmentManager;

import com.application.hunting.R;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.network.model.feed.FeedComment;
import com.application.hunting.network.model.feed.FeedEntry;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.IdCallable;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.team.reports.ReportInfoTabMenuHelper.ReportInfoTabBarEnum;

import app.feed2.FeedActionCallback;
import app.hunting.dbupdate.AnimalRepository;
import app.hunting.report.CommentListPresenter;
import events.ReportUpdatedEvent;
import presenter.LifecyclePresenter;

/**
 * Presenter of the report info screen (HuntingReportInfoFragment). It keeps the shown report, the
 * report's feed entry whose comments fill the COMMENTS tab, and one callback per request so each
 * can be cancelled before it is replaced.
 */
public final class EntryPresenterImpl extends LifecyclePresenter<HuntingReportInfoFragment> {

    public EHHuntingReport report;
    public FeedEntry feedEntry;
    public FeedComment selectedComment;
    public ReportInfoTabBarEnum selectedTab = ReportInfoTabBarEnum.getDefault();
    public ReportInfoCallback reportCallback;
    public DeleteReportCallback deleteCallback;
    /** The running comments request (FeedActionCallback mode 1). */
    public FeedActionCallback pendingCall;

    /**
     * Fetches the report's feed entry (GET mhunts/{reportId}/feed); FeedActionCallback stores it in
     * feedEntry and rebuilds the comment rows.
     */
    public final void loadComments() {
        if (this.pendingCall != null) {
            this.pendingCall.cancel();
        }
        this.pendingCall = new FeedActionCallback(this, 1);
        refresh();
        HuntingApiClient client = (HuntingApiClient) this.apiClient;
        FeedActionCallback callback = this.pendingCall;
        RequestExecutor.executeCall(new IdCallable(client, this.report.getId()), client.buildCallbackRequest(callback, false), callback);
    }

    /** After a comment was added, edited or deleted. */
    public final void reloadComments() {
        loadComments();
    }

    public final boolean isViewAttached() {
        return hasView();
    }

    /** A comment edit was saved (CommentUpdateCallback kind 2): the comments are loaded again. */
    public final void finishUpdate() {
        reloadComments();
    }

    public final void showErrorMessage(int messageRes) {
        showStatus(messageRes);
    }

    /**
     * Asks before deleting a comment of the feed entry; DeleteCommentConfirm sends the delete. An
     * open dialog with the same tag is kept instead of stacking a new one.
     */
    public final void deleteComment(long entryId, long commentId) {
        if (hasView()) {
            HuntingReportInfoFragment fragment = this.view;
            FragmentManager fm = fragment.getParentFragmentManager();
            String tag = SimpleDialog.TAG + ":DeleteFeedComment";
            SimpleDialog dialog = (SimpleDialog) fm.findFragmentByTag(tag);
            if (dialog == null) {
                dialog = SimpleDialog.createYesNo(
                        fragment.getString(R.string.feed_delete_comment_alert_title),
                        fragment.getString(R.string.feed_delete_comment_alert_message), -1,
                        new DeleteCommentConfirm(fragment, entryId, commentId));
            }
            if (!dialog.isAdded()) {
                dialog.show(fm, tag);
            }
        }
    }

    /**
     * The report was edited and saved: the stored copy is read again and the rows of the current
     * tab rebuilt.
     */
    public void onEventMainThread(ReportUpdatedEvent event) {
        if (this.report == null) {
            return;
        }
        EHHuntingReport saved = AnimalRepository.findHuntingReport(this.report.getId());
        if (saved != null) {
            this.report = saved;
            if (hasView()) {
                HuntingReportInfoFragment fragment = this.view;
                fragment.bindReport(saved);
                CommentListPresenter adapter = fragment.adapter;
                if (adapter != null) {
                    adapter.report = saved;
                    adapter.selectTab(adapter.selectedTab);
                }
            }
        }
    }

    @Override
    public void detach() {
        super.detach();
        if (this.reportCallback != null) {
            this.reportCallback.cancel();
        }
        if (this.deleteCallback != null) {
            this.deleteCallback.cancel();
        }
        if (this.pendingCall != null) {
            this.pendingCall.cancel();
        }
    }
}
