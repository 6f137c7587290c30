/*
 * View holder for the comment footer under a feed entry. It connects the comment field to
 * CommentTextWatcher3 and handles clicks on the avatar and the send button. Sending hides the
 * keyboard, then posts the text for entryId through the API client of the adapter's presenter,
 * cast to FeedBase, with an AddCommentCallback. An avatar tap posts a ProfileClickEvent on the app
 * event bus.
 */
package com.application.hunting.fragments.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.feed.FeedBase;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.utils.ViewUtils;

import apicallback.ApiClient;
import events.ProfileClickEvent;
import app.feed2.AddCommentCallback;
import app.feed2.FeedEventListener;
import viewholder.BaseViewHolder;

public final class FeedEntryFooterViewHolder extends BaseViewHolder implements View.OnClickListener {
    public final FeedEntryFooterAdapter adapter;
    public final ImageView profileImage;
    public final EditText commentEdit;
    public final Button commentButton;
    /**
     * Set at binding time; both the watcher's draft key and the entry the comment is posted to
     * come from this value.
     */
    public long entryId;


    public FeedEntryFooterViewHolder(FeedEntryFooterAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ViewGroup layout = (ViewGroup) itemView.findViewById(R.id.feed_entry_footer_root_layout);
        profileImage = (ImageView) itemView.findViewById(R.id.profile_image);
        commentEdit = (EditText) itemView.findViewById(R.id.comment_edit_text);
        commentButton = (Button) itemView.findViewById(R.id.comment_button);
        // Clips the root layout's children to the outline of its background.
        layout.setClipToOutline(true);
        commentEdit.addTextChangedListener(new CommentTextWatcher3(this));
        profileImage.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        adapter.helper.localizeView(itemView);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.comment_button) {
            EditText text = this.commentEdit;
            if (text != null) {
                ViewUtils.hideKeyboard(text.getContext(), text);
            }
            String comment = text.getText().toString();
            FeedEventListener listener = adapter.presenter;
            long entry = entryId;
            // The cast requires the adapter's presenter to be a FeedBase, otherwise a
            // ClassCastException is thrown. The presenter's loading-more indicator is then turned
            // off before the comment is posted.
            FeedBase feed = (FeedBase) listener;
            feed.showLoadingMore(false);
            ApiClient api = feed.apiClient;
            AddCommentCallback callback = new AddCommentCallback(feed, entry);
            ((HuntingApiClient) api).postFeedComment(comment, entry, callback);
        } else if (id == R.id.profile_image) {
            EasyhuntApp.eventBus.post(new ProfileClickEvent());
        }
    }
}
