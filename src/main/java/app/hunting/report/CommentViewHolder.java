/*
 * Row holder for a comment field. updateButtonState gates the send button, a click on that button
 * posts the typed text for the current commentId through the host's presenter, and a click on the
 * profile image posts a ProfileClickEvent. Its public fields are assigned by the code that creates
 * it, since the constructor sets none.
 */
package app.hunting.report;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.g2_2;

import app.login.LoginManager;
import app.report.ui.AddCommentCallback;
import apicallback.ApiClient;
import events.ProfileClickEvent;
import presenter.BasePresenter;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.utils.ViewUtils;

import java.util.HashMap;

public final class CommentViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder implements View.OnClickListener {

    public g2_2 imageHolder;
    public Button commentButton;
    public EditText commentEditText;
    /**
     * Draft texts keyed by Long comment id, filled in by CommentTextWatcher.
     */
    public HashMap drafts;
    public ImageView profileImage;
    public long commentId;
    public HostRef fragmentRef;

    public void updateButtonState() {
        this.commentButton.setEnabled(this.commentEditText.length() > 0 && LoginManager.getInstance().isLoggedIn());
        // 8 and 0 are View.GONE and View.VISIBLE, so with commentId 0 the button is removed from
        // the layout.
        this.commentButton.setVisibility((this.commentId == 0L ? 8 : 0));
    }

    @Override
    public void onClick(View view) {
        final HostRef fragment = this.fragmentRef;
        final long commentId = this.commentId;

        switch (view.getId()) {
            case R.id.comment_button: {
                final EditText editView = this.commentEditText;
                if (editView != null) {
                    ViewUtils.hideKeyboard(editView.getContext(), editView);
                }
                final String commentText = this.commentEditText.getText().toString();
                if (fragment != null) {
                    BasePresenter presenter = fragment.host.presenter;
                    // The presenter is refreshed before the request, and the comment is then sent
                    // with an AddCommentCallback. The presenter's client must be a
                    // HuntingApiClient for the cast to hold.
                    presenter.refresh();
                    ApiClient apiClient = presenter.apiClient;
                    AddCommentCallback callback = new AddCommentCallback(presenter);
                    ((HuntingApiClient) apiClient).postFeedComment(commentText, commentId, callback);
                }
                break;
            }
            case R.id.profile_image: {
                EasyhuntApp.eventBus.post(new ProfileClickEvent());
                break;
            }
        }
    }

    public CommentViewHolder(View itemView) {
        super(itemView);
    }
}
