/*
 * Delivers a fetched FeedEntry to one of two presenter kinds, chosen by mode. With mode 0 the
 * target is a FeedBase, which receives the entry through updateEntry, and errors are ignored. With
 * any other mode the target is an EntryPresenterImpl. Its progress is hidden and the entry is
 * stored. If its HuntingReportInfoFragment view has a comment adapter, that adapter's list is
 * rebuilt and redrawn. Only mode 1 reacts to errors: it cancels any pending call and shows an
 * error dialog.
 */
package app.feed2;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.feed.FeedComment;
import com.application.hunting.network.model.feed.FeedEntry;
import com.application.hunting.feed.FeedBase;

import app.hunting.report.CommentItem;
import app.hunting.report.CommentListPresenter;
import app.report.ui.EntryPresenterImpl;
import app.report.ui.HuntingReportInfoFragment;
import apicallback.BaseApiCallback;
import presenter.LifecyclePresenter;

import java.util.ArrayList;

public final class FeedActionCallback extends BaseApiCallback {

    public final int mode;
    public final LifecyclePresenter target;

    /**
     * @param target The presenter to be called on callback.
     * @param mode 0 updates the entry in a {@link FeedBase}; any other value refreshes
     *             an {@link EntryPresenterImpl} and its comment list.
     */
    public FeedActionCallback(LifecyclePresenter target, int mode) {
        super(null);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onError(EHAPIError error) {
        // Modes other than 0 and 1 take no action on error, although onSuccess treats every
        // nonzero mode alike.
        switch (mode) {
            case 0:
                break;
            case 1:
                EntryPresenterImpl presenter = (EntryPresenterImpl) this.target;
                // Progress is hidden whether or not a pending call exists, and the dialog is shown
                // after any cancellation.
                presenter.hideViewProgress();
                if (presenter.pendingCall != null) {
                    presenter.pendingCall.cancel2();
                }
                presenter.showErrorDialog(error, false);
                break;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        FeedEntry feedEntry = (FeedEntry) result;
        switch (mode) {
            case 0:
                FeedBase presenter = (FeedBase) this.target;
                presenter.updateEntry(feedEntry, false);
                break;
            default:
                EntryPresenterImpl entryPresenter = (EntryPresenterImpl) this.target;
                entryPresenter.hideViewProgress();
                // Stored before the view check, so the presenter keeps the new entry even when no
                // view is attached.
                entryPresenter.feedEntry = feedEntry;
                if (entryPresenter.hasView()) {
                    HuntingReportInfoFragment fragment = (HuntingReportInfoFragment) entryPresenter.view;
                    CommentListPresenter commentListPresenter = fragment.adapter;
                    if (commentListPresenter != null) {
                        // The comment list reads the entry back through the fragment's own
                        // presenter.
                        commentListPresenter.feedEntry = fragment.presenter.feedEntry;
                        // A fresh list replaces the old one. It holds one CommentItem tagged 1 per
                        // comment, plus a final null item tagged 4, so 3 comments give 4 items.
                        commentListPresenter.comments = new ArrayList<>();
                        for (FeedComment comment : commentListPresenter.feedEntry.comments) {
                            commentListPresenter.comments.add(
                                    new CommentItem(comment, 1));
                        }
                        commentListPresenter.comments
                                .add(new CommentItem(null, 4));
                        fragment.adapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }
}
