/*
 * Recycler adapter that binds the comment rows of the feed. It reads index paths, entries and the
 * placeholder avatar from the shared FeedAdapter presenter and maps each position to a section
 * (the entry) and a row (the comment). It then fills a CommentViewHolder with the author name,
 * time, linkified text and an avatar that Picasso loads into an AvatarBitmapTarget. It also stores
 * the comment ids and ownership flags on the holder, which CommentViewHolder reads later to choose
 * between direct delete and a popup menu.
 */
package com.application.hunting.fragments.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.feed2.FeedAdapter;
import app.feed2.FeedEventListener;
import app.feed2.IndexPath;
import app.layout.ViewUtils;
import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.network.model.feed.FeedComment;
import com.application.hunting.network.model.feed.FeedEntry;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import di.AppComponent;
import app.time.TimeAgoFormatter;
import localization.StringProvider;
import android.text.util.Linkify;
import binders.BaseFeedAdapter;
import viewholder.BaseViewHolder;

public final class CommentAdapter extends BaseFeedAdapter {

    public final Context context;
    public final StringProvider stringProvider;
    /**
     * Size in pixels read from resources; each avatar bitmap is resized to this square before
     * center-cropping.
     */
    public final int avatarSize;
    public final FeedAdapter presenter;
    /**
     * Passed on to CommentViewHolder and CommentMenuClickListener, which cast it to FeedBase to
     * confirm deletion or open editing.
     */
    public final FeedEventListener view;

    public CommentAdapter(FeedAdapter presenter, FeedEventListener view) {
        if (view == null) {
            throw new IllegalArgumentException("Argument 'presenter' cannot be null");
        }
        // The context and the string provider come from the app-wide component, so it must be
        // ready before any adapter is built.
        AppComponent appComponent = AppComponent.getInstance();
        context = appComponent.contextProvider.get();
        stringProvider = appComponent.stringProvider.get();
        avatarSize = context.getResources().getDimensionPixelSize(R.dimen.feed_entry_comment_profile_image_size);

        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public int getItemCount() {
        FeedAdapter presenter = this.presenter;
        // Example: 20 index paths across 4 sections with a profile header leave 20 - 12 - 1 = 7 comment
        // rows.
        int size = presenter.indexPaths.size();
        int sectionCount = presenter.computeSectionCount();
        // every section also holds three rows that are not comments
        return size - sectionCount * 3 - (presenter.profileUser != null ? 1 : 0);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        View rootView = ViewUtils.inflateView(parent, R.layout.feed_entry_comment, parent, false);
        CommentViewHolder holder = new CommentViewHolder(this, rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        CommentViewHolder viewHolder = (CommentViewHolder) holder;

        final IndexPath indexPath = presenter.indexPaths.get(position);
        FeedEntry entry = presenter.entries.get(indexPath.section);

        // Row 0 of a section is not a comment, so row r maps to comments[r - 1]. For example, row
        // 3 binds the third comment.
        FeedComment comment = entry.comments.get(indexPath.row-1);
        FeedEntry entryForPosition = presenter.getEntryAt(position);
        if (comment != null) {

            ImageButton menuButton = viewHolder.menuButton;
            TextView commentTextView = viewHolder.textView;
            CommentAdapter adapter = viewHolder.adapter;
            ImageView profileImageView = viewHolder.avatarView;

            viewHolder.commentId = comment.id;
            viewHolder.commentText = comment.text;
            viewHolder.feedId = comment.feedId;
            // Both flags compare creator ids with the stored feed profile id. They decide the menu
            // button below and the click behavior in CommentViewHolder.
            viewHolder.isOwnComment = (comment.creator.getId() == AppPreferences.getFeedProfileId());
            viewHolder.isEntryOwner = (entryForPosition.creator.getId() == AppPreferences.getFeedProfileId());

            // The placeholder is set first so that an earlier image on this view does not stay
            // while the new one loads, or when the author has no profile image.
            profileImageView.setImageDrawable(adapter.presenter.avatarPlaceholder);
            if (comment.creator.hasProfileImage()) {
                // Only authors with a profile image trigger a download; the square resize plus
                // centerCrop fills the avatar without distortion.
                RequestCreator rq = Picasso.get().load(comment.creator.getProfileImageUrl());
                int size = adapter.avatarSize;
                rq.resize(size, size);
                rq.centerCrop();
                rq.into(new AvatarBitmapTarget(viewHolder));
            }
            profileImageView.setOnClickListener(new CommentAvatarClickListener(comment));


            viewHolder.nameView.setText(comment.creator.fullName());
            viewHolder.timeView.setText(TimeAgoFormatter.getInstance().format(comment.created));
            commentTextView.setText(comment.text);
            Linkify.addLinks(commentTextView, Linkify.WEB_URLS);

            // Example: an entry owner looking at someone else's comment sees the delete icon, the
            // author of the comment sees the overflow icon, and anyone else has the button
            // removed.
            menuButton.setVisibility(viewHolder.isEntryOwner || viewHolder.isOwnComment ? View.VISIBLE : View.GONE);
            menuButton.setImageResource(viewHolder.isEntryOwner && !viewHolder.isOwnComment ? R.drawable.ic_delete_white_24dp : R.drawable.ic_more_vert_white_24dp);
        }
    }

}
