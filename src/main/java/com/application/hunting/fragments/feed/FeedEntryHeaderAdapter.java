/*
 * Binds the header row of each feed entry: a styled title naming the creator, the team and a
 * report or gallery, a relative timestamp, and the creator's avatar. Entries and the item count
 * come from the FeedAdapter presenter, and the FeedEventListener is kept for the view holders'
 * click handling. Each avatar starts as the presenter's placeholder and is then replaced, either
 * by a fixed game-camera drawable or asynchronously by Picasso through EntryHeaderImageCallback.
 */
package com.application.hunting.fragments.feed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.application.hunting.R;
import com.application.hunting.network.model.feed.FeedEntry;
import com.application.hunting.utils.LanguageUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import binders.BaseFeedAdapter;
import di.AppComponent;
import app.feed2.FeedAdapter;
import app.feed2.FeedEventListener;
import localization.StringProvider;
import app.time.TimeAgoFormatter;
import viewholder.BaseViewHolder;

public final class FeedEntryHeaderAdapter extends BaseFeedAdapter {
    public final Context context;
    public final StringProvider stringProvider;
    public final FeedAdapter presenter;
    public final FeedEventListener presenterListener;
    /**
     * Translated once, in the constructor, so a language change afterwards does not reach an
     * adapter that already exists.
     */
    public final String allFollowersLabel;

    public FeedEntryHeaderAdapter(FeedAdapter presenter, FeedEventListener presenterListener) {
        if (presenterListener == null) {
            throw new IllegalArgumentException("Argument 'presenter' cannot be null");
        }
        AppComponent component = AppComponent.getInstance();
        context = (Context) component.contextProvider.get();
        stringProvider = (StringProvider) component.stringProvider.get();
        this.presenter = presenter;
        this.presenterListener = presenterListener;
        LanguageUtils.getSavedLanguage();
        allFollowersLabel = stringProvider.getString(R.string.feed_all_followers);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        bindEntry((FeedEntryHeaderViewHolder) holder, position);
    }

    @Override
    public final int getItemCount() {
        // One header per section, so the count is whatever number of sections the presenter
        // computes.
        return presenter.computeSectionCount();
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_entry_header, parent, false);
        return new FeedEntryHeaderViewHolder(this, itemView);
    }

    public final void bindEntry(FeedEntryHeaderViewHolder holder, int position) {
        FeedEntry entry = presenter.getEntryAt(position);
        // A null entry returns early and leaves the recycled holder's previous content on screen.
        if (entry == null)
            return;

        holder.entry = entry;
        final ImageView profilePicture = holder.profilePicture;

        final TextView nameText = holder.nameText;

        nameText.setTypeface(null, Typeface.NORMAL);
        int indices[] = new int[3];

        // Game-camera entries show no creator, so their title starts directly with the team name
        // and has no separator.
        String fullName = entry.getEntryType() == FeedEntry.EntryType.GAME_CAMERA ? "": entry.creator.fullName();
        indices[0] = fullName.length();
        String entryName = fullName;
        if (entry.teamName != null) {
            entryName += entry.getEntryType() == FeedEntry.EntryType.GAME_CAMERA ? "" : " > ";
            entryName += entry.teamName;
            indices[1] = entry.teamName.length();
            // Calendar events never get a suffix; for other types, a hunt report name takes
            // priority over a gallery name.
            if (entry.getEntryType() != FeedEntry.EntryType.CALENDAR_EVENT) {
                if (entry.huntReportName != null)
                    entryName += " : " + entry.huntReportName;
                else if (entry.galleryName != null)
                    entryName += " : " + entry.galleryName;
            }
        } else if (entry.availableForFollowers) {
            // Entries with no team that are open to all followers show the translated
            // all-followers label in the team position.
            String visibleTeam = allFollowersLabel;
            entryName += " > " + visibleTeam;
            indices[1] = visibleTeam.length();
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(entryName);
        // With no team segment (including an empty team name), only the creator name is bold.
        // Otherwise, bold runs from the start through the end of the team segment, that segment is
        // orange, and the +3 skips the " > " separator. Example: creator "Ann Lee" (7) and team
        // "North" (5) give "Ann Lee > North", bold 0–15, orange 10–15.
        if (indices[1] == 0) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, indices[0], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            int teamNameStart = entry.getEntryType() == FeedEntry.EntryType.GAME_CAMERA ? indices[0] : indices[0] + 3;
            int teamNameEnd = entry.getEntryType() == FeedEntry.EntryType.GAME_CAMERA ? indices[0] + indices[1] : indices[0] + 3 + indices[1];
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, teamNameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int color = context.getResources().getColor(R.color.orange);
            builder.setSpan(new ForegroundColorSpan(color), teamNameStart, teamNameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        nameText.setText(builder);
        // LinkMovementMethod makes clickable spans in the text respond to taps.
        nameText.setMovementMethod(LinkMovementMethod.getInstance());
        holder.timeText.setText(TimeAgoFormatter.getInstance().format(entry.created));

        // Resetting to the placeholder first stops a recycled row from showing the previous
        // entry's avatar while the new one loads.
        profilePicture.setImageDrawable(presenter.avatarPlaceholder);
        // For game-camera entries the frame is INVISIBLE rather than GONE, so it keeps its space
        // in the layout.
        holder.profileFrame.setVisibility(entry.getEntryType()==FeedEntry.EntryType.GAME_CAMERA ? View.INVISIBLE : View.VISIBLE);
        if (entry.getEntryType() == FeedEntry.EntryType.GAME_CAMERA) {
            profilePicture.setImageDrawable(context.getResources().getDrawable(
                    R.drawable.game_camera
            ));
        } else if (entry.creator.hasProfileImage()) {
            // The avatar is resized to a square of the presenter's avatarSize and center-cropped
            // before EntryHeaderImageCallback receives it. Creators without a profile image keep
            // the placeholder.
            int size = presenter.avatarSize;
            RequestCreator request = Picasso.get().load(entry.creator.getProfileImageUrl());
            request.resize(size, size);
            request.centerCrop();
            request.into(new EntryHeaderImageCallback(holder));
        }
    }
}
