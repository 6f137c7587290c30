/*
 * Binds one feed entry per row, with the row count equal to the presenter's section count. For
 * each position it takes the entry from the FeedAdapter presenter and stores it on the
 * FeedEntryViewHolder. It then fills the image area, the footer text, an optional calendar event
 * card, the show-more hint, the like button with liker names, and the delete button. The public
 * presenter, view and stringProvider fields are not set by any constructor, so they must be
 * assigned before use. Login state from LoginManager decides the like button colors and whether
 * hunt report links can be opened.
 */
package com.application.hunting.fragments.feed;

import android.graphics.PorterDuff;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.feed2.FeedAdapter;
import app.feed2.FeedEventListener;
import app.hunting.dbupdate.AnimalRepository;
import app.layout.ViewUtils;
import app.login.LoginManager;
import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.network.model.feed.FeedEntry;
import com.application.hunting.network.model.feed.FeedLike;
import com.application.hunting.utils.CalendarEventUtils;
import com.application.hunting.utils.DateUtils2;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import localization.StringProvider;
import android.text.util.Linkify;
import binders.BaseFeedAdapter;
import viewholder.BaseViewHolder;

import java.util.List;

public final class FeedEntryAdapter extends BaseFeedAdapter {

    public FeedAdapter presenter;
    public FeedEventListener view;
    public StringProvider stringProvider;

    /**
     * Read again on every bind rather than cached, so each rebind reflects the current login
     * state.
     */
    public static boolean isSignedIn() {
        return LoginManager.getInstance().isLoggedIn();
    }

    @Override
    public int getItemCount() {
        return presenter.computeSectionCount();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        View rootView = ViewUtils.inflateView(parent, R.layout.feed_entry, parent, false);
        // Static texts of the layout are localized once, at inflation, not on every bind.
        stringProvider.localizeView(rootView);
        return new FeedEntryViewHolder(this, rootView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        FeedEntryViewHolder viewHolder = (FeedEntryViewHolder) holder;
        StringProvider provider = stringProvider;
        FeedEntry entry = presenter.getEntryAt(position);
        if( entry != null ) {
            FeedEntryAdapter adapter = viewHolder.adapter;

            viewHolder.entry = entry;

            View currentImageText = viewHolder.currentImageText;
            View rightImageButton = viewHolder.rightImageButton;
            View leftImageButton = viewHolder.leftImageButton;
            View imageLayout = viewHolder.imageLayout;

            ImageView imageView = viewHolder.imageView;
            // Game camera entries with at least one image show a carousel. The arrows and counter
            // appear only for two or more images, and each bind starts again at the first image.
            if (entry.getEntryType() == FeedEntry.EntryType.GAME_CAMERA && viewHolder.entry.cameraImages.size() != 0) {
                imageLayout.setVisibility(View.VISIBLE);
                if (viewHolder.entry.cameraImages.size() > 1) {
                    leftImageButton.setVisibility(View.VISIBLE);
                    rightImageButton.setVisibility(View.VISIBLE);
                    currentImageText.setVisibility(View.VISIBLE);
                }
                viewHolder.imageIndex = 0;
                viewHolder.showCurrentImage();
            } else if (viewHolder.entry.imageFilename != null) {
                imageLayout.setVisibility(View.VISIBLE);
                RequestCreator rq = Picasso.get().load(viewHolder.entry.getThumbUrl());
                rq.placeholder(R.drawable.image_loading_placeholder);
                rq.into(imageView);

                // An image tied to a hunt report opens on a click handled by the holder. The touch
                // listener is cleared so that a double-tap detector from an earlier bind does not
                // stay attached.
                if (viewHolder.entry.huntReportId != null) {
                    imageView.setOnClickListener( viewHolder );
                    imageView.setOnTouchListener(null);
                } else {
                    imageView.setOnClickListener(null);
                    // Without a hunt report, clicks are cleared and a new GestureDetector sends
                    // touches on the image to DoubleTapListener.
                    GestureDetector gestureDetector = new GestureDetector(viewHolder.itemView.getContext(), new DoubleTapListener(viewHolder));
                    imageView.setOnTouchListener(new TouchListener(gestureDetector));
                }

                leftImageButton.setVisibility(View.INVISIBLE);
                rightImageButton.setVisibility(View.INVISIBLE);
                currentImageText.setVisibility(View.INVISIBLE);
            } else {
                // With no image at all, the whole image area is removed from the layout.
                imageLayout.setVisibility(View.GONE);
                leftImageButton.setVisibility(View.INVISIBLE);
                rightImageButton.setVisibility(View.INVISIBLE);
                currentImageText.setVisibility(View.INVISIBLE);
            }

            TextView footerDescription = viewHolder.footerDescription;
            // The footer is hidden only when there is neither a description nor a hunt report.
            if (TextUtils.isEmpty(viewHolder.entry.description) && viewHolder.entry.huntReportId == null) {
                footerDescription.setVisibility(View.GONE);
            } else {
                footerDescription.setVisibility(View.VISIBLE);
                if (viewHolder.entry.huntReportId != null && !TextUtils.isEmpty(viewHolder.entry.huntReportName)) {
                    EHHuntingReport huntingReport = AnimalRepository.findHuntingReport(viewHolder.entry.huntReportId);
                    // The report link can be opened when signed in, or when the report is stored
                    // locally and animals and hunt types have already been fetched.
                    final boolean isOpenable = (isSignedIn() || (huntingReport != null && EHHuntingReport.areAnimalsAndHuntTypesFetched()));

                    String s = TextUtils.isEmpty(viewHolder.entry.description)
                            ? ""
                            : viewHolder.entry.description + "\n";
                    // The report name is the last part of the text. Example: description "Elk
                    // seen" (8 chars) and name "Moose" give "Elk seen\nMoose" of length 14, so the
                    // span runs from 14 - 5 = 9 to 14.
                    String linkText = "" + s + viewHolder.entry.huntReportName;
                    SpannableStringBuilder ssb = new SpannableStringBuilder( linkText );
                    int aLinkStart = linkText.length() - viewHolder.entry.huntReportName.length();
                    int aLinkEndPlusOne = linkText.length();
                    // Orange marks a link that can be opened and off-black one that cannot;
                    // enabled and clickable follow the same flag.
                    int textColorRes = isOpenable ? R.color.orange : R.color.off_black;
                    ForegroundColorSpan linkForegroundColorSpan = new ForegroundColorSpan( EasyhuntApp.appContext.getColor(textColorRes) );
                    UnderlineSpan underlineSpan = new UnderlineSpan();
                    ssb.setSpan(linkForegroundColorSpan, aLinkStart, aLinkEndPlusOne, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(underlineSpan, aLinkStart, aLinkEndPlusOne, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    footerDescription.setText(ssb);
                    footerDescription.setEnabled(isOpenable);
                    footerDescription.setClickable(isOpenable);
                } else if( !TextUtils.isEmpty(viewHolder.entry.header) ) {
                    String s1 = TextUtils.isEmpty(viewHolder.entry.header) ? "" : viewHolder.entry.header + "\n\n";
                    String s2 = TextUtils.isEmpty(viewHolder.entry.description) ? "" : viewHolder.entry.description;
                    int iStart = 0;
                    // only the header itself is styled, not the following line breaks
                    int iEndPlusOne = viewHolder.entry.header.length();
                    String linkText = s1 + s2;
                    SpannableStringBuilder ssb = new SpannableStringBuilder( linkText );

                    StyleSpan boldStyleSpan = new StyleSpan(android.graphics.Typeface.BOLD);
                    ssb.setSpan(boldStyleSpan, iStart, iEndPlusOne, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    RelativeSizeSpan boldRelativeSizeSpan = new RelativeSizeSpan(1.2f);
                    ssb.setSpan(boldRelativeSizeSpan, iStart, iEndPlusOne, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    footerDescription.setText(ssb);
                } else if (!TextUtils.isEmpty(viewHolder.entry.description)) {
                    footerDescription.setText(viewHolder.entry.description);
                }
                // Web URLs in whichever footer text was set become tappable links.
                Linkify.addLinks(footerDescription, Linkify.WEB_URLS);
            }

            TextView text = viewHolder.notInvitedText;
            EHCalendarEvent calendarEvent = viewHolder.entry.calendarEvent;
            // The calendar card appears only for entries that carry a calendar event.
            boolean isCalendarNotificationEntry = (viewHolder.entry.calendarEvent != null);
            viewHolder.calendarEventView.setVisibility(isCalendarNotificationEntry ? View.VISIBLE : View.GONE);
            if (isCalendarNotificationEntry) {
                viewHolder.titleText.setText(calendarEvent.getTitle());

                String formattedTime = CalendarEventUtils.formatEventRange(calendarEvent);
                viewHolder.dateText.setText(formattedTime);

                viewHolder.miscText.setText(calendarEvent.getMisc());
                // The RSVP line formats the event's getOsaDateAsLocal value with DateUtils2.
                viewHolder.rsvpText.setText(DateUtils2.formatMillisLocalized(calendarEvent.getOsaDateAsLocal()));

                // People who can answer see four answer counts. Others see the creator's username
                // followed by the not-invited text, and only one of the two groups is visible.
                boolean canAnswer = calendarEvent.getCanAnswer();
                if (canAnswer) {
                    viewHolder.attendingText.setText(viewHolder.formatCountLabel(R.string.text_attending, calendarEvent.getCountYes()));
                    viewHolder.notAttendingText.setText(viewHolder.formatCountLabel(R.string.text_not_attending, calendarEvent.getCountNo()));
                    viewHolder.dontKnowText.setText(viewHolder.formatCountLabel(R.string.text_dont_know, calendarEvent.getCountMayBe()));
                    viewHolder.noAnswerText.setText(viewHolder.formatCountLabel(R.string.text_no_answer, calendarEvent.getCountNoAnswer()));
                } else {
                    text.setText(calendarEvent.getCreatorUsername() + " " + adapter.stringProvider.getString(R.string.text_you_are_not_invited));
                }


                text.setVisibility(canAnswer ? View.GONE : View.VISIBLE);
                viewHolder.attendGroup.setVisibility(canAnswer ? View.VISIBLE : View.GONE);
            }

            // Example: 5 comments with shownCommentsCount 3 show the hint, unless showAllComments
            // is already set.
            boolean hasMoreComments = (viewHolder.entry.comments.size() > viewHolder.entry.shownCommentsCount) && !viewHolder.entry.showAllComments;
            viewHolder.showMoreText.setVisibility(hasMoreComments ? View.VISIBLE : View.GONE);


            ImageButton likeButton = viewHolder.likeButton;
            // Guarded because the holder's like button can be null.
            if( likeButton != null ) {
                int likeButtonImageRes = R.drawable.ic_thumb_up_black_24dp;
                likeButton.setImageResource(likeButtonImageRes);
                // Liked entries get an orange tint and others gray. Each color has a paler variant
                // used while signed out, when the button is also disabled.
                int colorRes =
                        entry.isLiked
                                ? (isSignedIn() ? R.color.easyhunt_logo_orange : R.color.button_on_map_orange_disabled)
                                : (isSignedIn() ? R.color.medium_dark_gray : R.color.medium_light_gray);
                likeButton.setColorFilter(EasyhuntApp.appContext.getColor(colorRes), PorterDuff.Mode.SRC_ATOP);
                likeButton.setEnabled(isSignedIn());
            }

            // A null likes list counts as zero likers.
            int likeCount = (entry.likes == null) ? 0 : entry.likes.size();
            List<FeedLike> likes = entry.likes;
            String likeUserFullNames = "";
            // Up to two names are shown and the rest as a count. Example: likers A, B, C, D, E
            // give "A, B" followed by the localized "and", 3 and the localized "others". One liker
            // gives just "A", and none gives an empty text.
            if (likeCount > 0) {
                if( likeCount >= 1 ) {
                    likeUserFullNames = likes.get(0).fullName;
                }
                if( likeCount >= 2 ) {
                    likeUserFullNames += ", " + likes.get(1).fullName;
                }
                if( likeCount > 2 ) {
                    likeUserFullNames += " " + provider.getString(R.string.feed_likers_and) + " " + (likeCount - 2) + " " + provider.getString(R.string.feed_likers_others);
                }
            }

            viewHolder.likersText.setText(likeUserFullNames);

            // The creator id is null-checked before it is compared with the stored feed profile
            // id.
            boolean isOwnProfile = (entry.creator.getId() != null && entry.creator.getId() == AppPreferences.getFeedProfileId());
            // The delete button is hidden only for entries on the user's own profile that allow
            // neither delete nor edit; every other entry shows it.
            boolean isOwnEntry = !entry.canDelete && !entry.canEdit && isOwnProfile;
            viewHolder.deleteButton.setVisibility(isOwnEntry ? View.GONE : View.VISIBLE);

        }
    }
}
