/*
 * Holds the views of a feed entry header and opens the creator's profile when the avatar is
 * tapped. On a tap, the bound entry is looked up by id in the entries list of the FeedBase
 * presenter. If the rules pass, a FeedUserHolder for the creator is posted on that presenter's
 * event bus.
 */
package com.application.hunting.fragments.feed;

import com.application.hunting.AppPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.application.hunting.R;
import com.application.hunting.activities.FeedUserHolder;
import com.application.hunting.feed.FeedBase;
import com.application.hunting.network.model.feed.FeedEntry;

import java.util.Iterator;

import app.feed2.FeedEventListener;
import viewholder.BaseViewHolder;

public final class FeedEntryHeaderViewHolder extends BaseViewHolder implements View.OnClickListener {
    public final FeedEntryHeaderAdapter adapter;
    public final ImageView profilePicture;
    public final TextView nameText;
    public final TextView timeText;
    public final ImageView profileFrame;
    /**
     * Assigned by FeedEntryHeaderAdapter.bindEntry; onClick reads its id, so binding must happen
     * before the first tap.
     */
    public FeedEntry entry;


    public FeedEntryHeaderViewHolder(FeedEntryHeaderAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ViewGroup layout = (ViewGroup) itemView.findViewById(R.id.feed_entry_header_root_layout);
        profilePicture = (ImageView) itemView.findViewById(R.id.feedEntryHeaderProfilePicture);
        nameText = (TextView) itemView.findViewById(R.id.feedEntryHeaderNameTextView);
        timeText = (TextView) itemView.findViewById(R.id.feedEntryHeaderTimeTextView);
        profileFrame = (ImageView) itemView.findViewById(R.id.profilePictureFrame);
        layout.setClipToOutline(true);
        profilePicture.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.feedEntryHeaderProfilePicture) {
            FeedEventListener listener = adapter.presenterListener;
            long entryId = entry.id;
            FeedBase feed = (FeedBase) listener;
            // The entry is looked up again by id in the presenter's current list rather than taken
            // from the bound object; if it is no longer in the list, nothing is posted.
            Iterator iterator = feed.entries.iterator();
            FeedEntry clicked = null;
            while (iterator.hasNext()) {
                FeedEntry candidate = (FeedEntry) iterator.next();
                if (candidate.id == entryId) {
                    clicked = candidate;
                    break;
                }
            }
            // Opens the creator's profile, except for own entries and galleries older than the new gallery format
            if (clicked != null && clicked.creator.getId().longValue() != AppPreferences.getUserId()
                    && (TextUtils.isEmpty(clicked.galleryName)
                    || clicked.created >= FeedEntry.NEW_GALLERIES_START_DATE.getMillis() / 1000L)) {
                // The cutoff is divided by 1000 because created is compared in seconds; for
                // example, 1,500,000,000,000 ms is compared as 1,500,000,000.
                feed.eventBus.post(new FeedUserHolder(clicked.creator));
            }
        }
    }
}
