/*
 * Binds one feed entry row and routes its taps. The constructor finds the child views, gives the
 * RSVP answer labels rounded colored backgrounds, and registers this holder as click listener for
 * the buttons, likers text, show-more link and calendar block. Single taps on the footer text go
 * through a gesture detector to ReportTapListener. onClick switches on the view id to page through
 * camera images, open the entry menu, post requests on the presenter's event bus, or start a
 * calendar-event fetch. Every handler reads the mutable entry field, so it must be set before any
 * tap arrives.
 */
package com.application.hunting.fragments.feed;

import android.content.Context;
import android.content.res.Resources;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import apicallback.BaseApiCallback;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.feed.FeedBase;
import com.application.hunting.network.model.feed.FeedEntry;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.utils.BitmapUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import de.greenrobot.event.EventBus;
import app.feed2.CalendarEventCallback;
import app.feed2.FeedEventListener;
import feedevents.FeedLikersRequest;
import feedevents.LikeFeedEntryEvent;
import app.keys.ReportHuntRequest;
import presenter.BasePresenter;
import viewholder.BaseViewHolder;

public final class FeedEntryViewHolder extends BaseViewHolder implements View.OnClickListener {
    public final FeedEntryAdapter adapter;
    /**
     * The entry shown by this row. Each click handler dereferences it, and the menu listener
     * receives the value current when the menu opens.
     */
    public FeedEntry entry;
    /**
     * Position in entry.cameraImages of the picture on screen. The arrow buttons keep it within
     * 0..size-1 by wrapping at both ends.
     */
    public int imageIndex;

    public final ImageButton deleteButton;
    public final TextView footerDescription;
    public final TextView showMoreText;
    public final ImageView imageView;
    public final ImageButton likeButton;
    public final TextView likersText;
    public final RelativeLayout imageLayout;
    public final ImageButton leftImageButton;
    public final ImageButton rightImageButton;
    public final TextView currentImageText;

    public final View calendarEventView;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView miscText;
    public final TextView rsvpText;
    public final TextView notInvitedText;
    public final TextView attendingText;
    public final TextView notAttendingText;
    public final TextView dontKnowText;
    public final TextView noAnswerText;
    public final Group attendGroup;

    public FeedEntryViewHolder(FeedEntryAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        imageLayout = (RelativeLayout)itemView.findViewById(R.id.image_layout);
        imageView = (ImageView)itemView.findViewById(R.id.feedEntryImage);
        footerDescription = (TextView)itemView.findViewById(R.id.feedEntryFooterDescription);

        deleteButton = (ImageButton)itemView.findViewById(R.id.feedEntryDeleteButton);

        likeButton = (ImageButton)itemView.findViewById(R.id.feedEntryLikeButton);

        likersText = (TextView)itemView.findViewById(R.id.feedEntryLikersText);
        showMoreText = (TextView)itemView.findViewById(R.id.showMoreTextView);
        leftImageButton = (ImageButton)itemView.findViewById(R.id.left_image_button);
        rightImageButton = (ImageButton)itemView.findViewById(R.id.right_image_button);
        currentImageText = (TextView)itemView.findViewById(R.id.current_image_text_view);

        calendarEventView = itemView.findViewById(R.id.feedEntryCalendarEvent);

        titleText = (TextView)itemView.findViewById(R.id.title_text_view);
        dateText = (TextView)itemView.findViewById(R.id.date_text_view);
        miscText = (TextView)itemView.findViewById(R.id.misc_text_view);
        rsvpText = (TextView)itemView.findViewById(R.id.rsvp_text_view);
        notInvitedText = (TextView)itemView.findViewById(R.id.not_invited_text_view);
        attendingText = (TextView)itemView.findViewById(R.id.attending_text_view);
        notAttendingText = (TextView)itemView.findViewById(R.id.not_attending_text_view);
        dontKnowText = (TextView)itemView.findViewById(R.id.dont_know_text_view);
        noAnswerText = (TextView)itemView.findViewById(R.id.no_answer_text_view);
        attendGroup = (Group)itemView.findViewById(R.id.attend_group);

        // Only the four answer labels get colored chip backgrounds; rsvpText and notInvitedText
        // keep their layout styling.
        styleLabel(attendingText, R.color.ocher);
        styleLabel(notAttendingText, R.color.red);
        styleLabel(dontKnowText, R.color.dark_medium_gray);
        styleLabel(noAnswerText, R.color.medium_gray);

        deleteButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        showMoreText.setOnClickListener(this);
        calendarEventView.setOnClickListener(this);

        leftImageButton.setOnClickListener(this);
        rightImageButton.setOnClickListener(this);
        likersText.setOnClickListener(this);

        // Footer touches are fed through a GestureDetector wrapped in TouchListener, so only a
        // confirmed single tap reaches ReportTapListener, which posts a report request.
        ReportTapListener listener = new ReportTapListener(this);
        GestureDetector gestureDetector = new GestureDetector(this.itemView.getContext(), listener);
        TouchListener touchListener = new TouchListener(gestureDetector);
        footerDescription.setOnTouchListener(touchListener);
    }

    @Override
    public final void onClick(View view) {
        FeedEntryAdapter adapter = this.adapter;
        FeedEventListener presenter = adapter.view;
        FeedEntry feedEntry = null;

        int viewId = view.getId();
        switch (viewId) {
            case R.id.right_image_button: {
                int index = imageIndex;
                imageIndex = ++index;
                // Forward paging wraps. With 3 images, index 2 becomes 3, which equals the size,
                // so it resets to 0.
                if (index == entry.cameraImages.size()) {
                    imageIndex = 0;
                }

                showCurrentImage();
                break;
            }
            case R.id.showMoreTextView: {
                feedEntry = entry;
                // The flag is set on the shared entry object itself. notifyEntryChanged then asks
                // the presenter to refresh the row with that id, so it is rebound with the flag
                // set.
                feedEntry.showAllComments = true;
                adapter.presenter.notifyEntryChanged(feedEntry.id);

                break;
            }
            case R.id.left_image_button: {
                int index = imageIndex;
                imageIndex = --index;
                // Backward paging wraps. Index 0 becomes -1 and jumps to the last image, which is
                // 2 when there are 3.
                if (index == -1) {
                    FeedEntry feedEntry2 = entry;
                    imageIndex = feedEntry2.cameraImages.size() - 1;
                }

                showCurrentImage();
                break;
            }
            case R.id.feedEntryLikersText: {
                FeedEntry entry = this.entry;
                // The likers list is requested with the whole entry, not only its id, through the
                // presenter's event bus.
                BasePresenter presenter2 = (FeedBase) presenter;
                EventBus bus = presenter2.eventBus;
                FeedLikersRequest request = new FeedLikersRequest();
                request.entry = entry;
                bus.post(request);
                break;
            }
            case R.id.feedEntryLikeButton: {
                // Likes go through the application-wide EasyhuntApp.eventBus, not the presenter's
                // bus used by the other cases.
                EasyhuntApp.eventBus.post(new LikeFeedEntryEvent(this.entry.id));
                break;
            }
            case R.id.feedEntryImage: {
                Long id = this.entry.huntReportId;
                BasePresenter presenter2 = (FeedBase) presenter;
                // Entries without a hunt report id ignore the tap.
                if (id != null) {
                    EventBus bus = presenter2.eventBus;
                    bus.post(new ReportHuntRequest(id));
                }

                break;
            }
            case R.id.feedEntryDeleteButton: {
                FeedEntry entry = this.entry;
                Context context = view.getContext();
                // The popup anchors to the tapped delete button.
                PopupMenu menu = new PopupMenu(context, view);

                menu.inflate(R.menu.menu_update_or_delete_feed_entry);
                Menu menu2 = menu.getMenu();

                MenuItem deleteItem = menu2.findItem(R.id.deleteFeedEntryItem);
                // Each item is shown only if the entry allows that action, and enabled only when
                // FeedEntryAdapter.isSignedIn() is true, so signed-out users see it disabled.
                deleteItem.setVisible(entry.canDelete);
                deleteItem.setEnabled(FeedEntryAdapter.isSignedIn());

                MenuItem updateItem = menu2.findItem(R.id.updateFeedEntryItem);
                updateItem.setVisible(entry.canEdit);
                updateItem.setEnabled(FeedEntryAdapter.isSignedIn());

                // Entries the user can neither delete nor edit can only be reported
                MenuItem reportItem = menu2.findItem(R.id.reportFeedEntryItem);
                reportItem.setVisible(!entry.canDelete && !entry.canEdit);
                reportItem.setEnabled(FeedEntryAdapter.isSignedIn());

                FeedEntryMenuListener listener = new FeedEntryMenuListener(this, entry);
                menu.setOnMenuItemClickListener(listener);

                // Localization runs on the inflated menu before it is shown.
                adapter.stringProvider.localizeMenu(menu.getMenu());
                menu.show();
                break;
            }
            case R.id.feedEntryCalendarEvent: {
                // calendarEvent must be non-null here. Its id goes to the fetch, and the feed
                // entry id goes to the callback.
                Long id = this.entry.calendarEvent.getId();
                Long feedId = this.entry.id;
                FeedBase presenter2 = (FeedBase) presenter;
                // Cancel a pending request before starting a new one
                BaseApiCallback callback = presenter2.imageLoader;
                if (callback != null) {
                    callback.cancel2();
                }
                // The new callback is stored on the presenter, so the next calendar tap can cancel
                // it in turn.
                presenter2.imageLoader = new CalendarEventCallback(presenter2, feedId);
                presenter2.showLoadingMore(false);
                HuntingApiClient apiClient = (HuntingApiClient) presenter2.apiClient;
                CalendarEventCallback callback2 = presenter2.imageLoader;
                // The call is made with the calendar event id, and its result goes to the
                // CalendarEventCallback built above with the feed entry id.
                apiClient.fetchFeedByUserId(id, callback2);
            }
        }
    }

    /**
     * Builds "label (count)" from a string resource. For example, label "Attending" and count 4
     * give "Attending (4)". StringBuilder appends a null count as "null".
     */
    public final String formatCountLabel(int labelResId, Integer count) {
        StringBuilder sb = new StringBuilder();
        sb.append(adapter.stringProvider.getString(labelResId));
        sb.append(" (");
        sb.append(count);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Applies chip styling: xs_padding on the left and right, xxxs_padding on top and bottom, and
     * a rounded background of radius s_radius. The resolved palette color is passed for both color
     * arguments, and colors are resolved through the application context rather than the row's.
     */
    public final void styleLabel(TextView label, int paletteColorId) {
        Resources resources = itemView.getResources();
        int hPadding = resources.getDimensionPixelOffset(R.dimen.xs_padding);
        Resources resources2 = itemView.getResources();
        int vPadding = resources2.getDimensionPixelOffset(R.dimen.xxxs_padding);
        Resources resources3 = itemView.getResources();
        int radius = resources3.getDimensionPixelSize(R.dimen.s_radius);
        Context context = EasyhuntApp.appContext;
        int color = context.getColor(paletteColorId);
        label.setPadding(hPadding, vPadding, hPadding, vPadding);
        label.setBackground(BitmapUtils.createRoundedBackground(color, color, radius));
    }

    /**
     * Loads the image at imageIndex with Picasso, showing a placeholder until it arrives, and
     * writes a 1-based position label, so index 1 of 3 images reads "2/3". imageIndex must lie
     * inside the list, or get throws IndexOutOfBoundsException.
     */
    public final void showCurrentImage() {
        FeedEntry entry = this.entry;
        Picasso loader = Picasso.get();
        RequestCreator requestBuilder = loader.load(entry.cameraImages.get(imageIndex));
        requestBuilder.placeholder(R.drawable.image_loading_placeholder);
        requestBuilder.into(imageView);

        Object[] args = new Object[2];
        args[0] = Integer.valueOf(imageIndex + 1);
        args[1] = Integer.valueOf(entry.cameraImages.size());
        currentImageText.setText(String.format("%d/%d", args));
    }
}
