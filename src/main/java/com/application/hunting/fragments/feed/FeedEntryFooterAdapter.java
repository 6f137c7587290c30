/*
 * Binds the comment footer under each feed entry: the current user's avatar, a comment box and its
 * send button. Both the row count and the entries come from the shared FeedAdapter. Text stored in
 * commentsMap under the entry id, as a Long key, is put back into the box on every bind. The
 * avatar comes from imageCache when b() returns a drawable. Otherwise the placeholder is shown,
 * and for a session that has an image, Picasso loads it as a profileImageSize square through
 * AvatarBitmapCallback.
 */
package com.application.hunting.fragments.feed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.g2_2;

import binders.BaseFeedAdapter;
import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.network.model.CurrentSession;
import com.application.hunting.network.model.feed.FeedEntry;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.feed2.FeedAdapter;
import app.feed2.FeedEventListener;
import viewholder.BaseViewHolder;
import di.AppComponent;
import localization.StringProvider;
import app.login.LoginManager;
import app.layout.ViewUtils;

import java.util.HashMap;

public final class FeedEntryFooterAdapter extends BaseFeedAdapter {

  public final FeedAdapter dataSource;

  public final FeedEventListener presenter;

  public final g2_2 imageCache = new g2_2();

  public final HashMap commentsMap = new HashMap();

  public final StringProvider helper;

  public final int profileImageSize;

  public FeedEntryFooterAdapter(FeedAdapter dataSource, FeedEventListener presenter) {
    super();
    this.helper = StringProvider.getInstance();
    // A null presenter fails construction; by then only helper has been assigned.
    if (presenter == null) throw new IllegalArgumentException("Argument 'presenter' cannot be null");
    // Read once from resources and used as both the width and the height of the avatar request, so
    // the image is square.
    this.profileImageSize = AppComponent.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.feed_entry_comment_profile_image_size);
    this.dataSource = dataSource;
    this.presenter = presenter;
  }

  @Override
  public final void onBindViewHolder(BaseViewHolder holder, int position) {
    FeedEntryFooterViewHolder fh = (FeedEntryFooterViewHolder) holder;

    FeedEntry entry = dataSource.getEntryAt(position);

    // A missing entry gives id 0, which looks up key 0 in commentsMap and hides the send button.
    fh.entryId = entry != null? entry.id : 0;

    // State is read through the holder's own adapter, so the holder must have been created by a
    // FeedEntryFooterAdapter.
    FeedEntryFooterAdapter adapter = fh.adapter;

    final ImageView avatar = fh.profileImage;

    g2_2 imageCache = adapter.imageCache;

    HashMap commentsMap = adapter.commentsMap;

    Drawable ImageBitmap = imageCache.b();

    if (ImageBitmap != null) {
      avatar.setImageDrawable(ImageBitmap);
    } else {
      avatar.setImageDrawable(adapter.dataSource.avatarPlaceholder);
      CurrentSession session = AppPreferences.getLoggedUser();

      if (session != null && session.hasImage()) {
        String profileImageUrl = session.getImageUrl();

        RequestCreator builder = Picasso.get().load(profileImageUrl);
        int size = adapter.profileImageSize;
        builder.resize(size, size);
        builder.centerCrop();
        builder.into(new AvatarBitmapCallback(fh, profileImageUrl));
      }
    }

    boolean enabled;
    View sendButton = fh.commentButton;
    TextView commentEdit = fh.commentEdit;

    // Long.valueOf matches the boxed keys. A missing key shows an empty box; for example, entry 42
    // with nothing stored binds "".
    commentEdit.setText(commentsMap.containsKey(Long.valueOf(fh.entryId))?(CharSequence) commentsMap.get(Long.valueOf(fh.entryId)):"");
    // Checked after the text is set, so the button is enabled only for non-empty restored text and
    // a logged-in user.
    enabled = commentEdit.length() > 0 && LoginManager.getInstance().isLoggedIn();
    sendButton.setEnabled(enabled);
    // The send button is hidden when there is no feed entry to comment on
    sendButton.setVisibility(fh.entryId != 0 ? View.VISIBLE : View.GONE);
  }

  @Override
  public final int getItemCount() {
    // One footer row for each section the data source counts.
    return dataSource.computeSectionCount();
  }

  @Override
  public final BaseViewHolder onCreateViewHolder(ViewGroup parent) {
    View view = ViewUtils.inflateView(parent, R.layout.feed_entry_footer, parent, false);
    return new FeedEntryFooterViewHolder(this, view);
  }
}
