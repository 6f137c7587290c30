/*
 * Holds one row of the report's comment list and handles taps on it. The public fields are filled
 * by the code that binds the row, and owner links to the CommentListPresenter whose presenter acts
 * on the tap. When canEdit is set and the comment belongs to someone else, a tap deletes it at
 * once. Otherwise, while a HuntingReportInfoFragment is attached, the tap opens a localized update
 * or delete popup menu.
 */
package app.hunting.report;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;
import presenter.BasePresenter;
import app.report.ui.FeedCommentMenuListener;
import app.report.ui.HuntingReportInfoFragment;
import localization.StringProvider;

public final class FeedCommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView nameView;
    public TextView textView;
    public TextView dateView;
    public ImageButton menuButton;
    public ImageView avatarView;
    public long commentId;
    public String commentText;
    public long userId;
    public boolean isOwn;
    public boolean canEdit;
    /**
     * While this is null, taps do nothing.
     */
    public HostRef owner;

    @Override
    public final void onClick(View view) {
        HostRef owner = this.owner;
        if (owner != null) {
            CommentListPresenter host = owner.host;
            // Only another user's comment in edit mode is deleted directly; own comments always go
            // through the menu.
            if (canEdit && !isOwn) {
                host.presenter.deleteComment(userId, commentId);
                return;
            }
            BasePresenter presenter = host.presenter;
            if (presenter.hasView()) {
                HuntingReportInfoFragment fragment = (HuntingReportInfoFragment) presenter.view;
                Context context = view.getContext();
                PopupMenu menu = new PopupMenu(context, view);
                menu.inflate(R.menu.menu_update_or_delete_feed_comment);
                // Both menu entries are enabled only while the fragment reports a logged-in user.
                menu.getMenu().findItem(R.id.updateFeedCommentItem).setEnabled(fragment.isLoggedIn());
                menu.getMenu().findItem(R.id.deleteFeedCommentItem).setEnabled(fragment.isLoggedIn());
                // The listener gets the user id, comment id and text held by this row when the
                // menu opens.
                menu.setOnMenuItemClickListener(new FeedCommentMenuListener(fragment, userId, commentId, commentText));
                StringProvider.getInstance().localizeMenu(menu.getMenu());
                menu.show();
            }
        }
    }

    public FeedCommentViewHolder(View view) {
        super(view);
    }
}
