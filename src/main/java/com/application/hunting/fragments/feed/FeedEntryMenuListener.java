/*
 * Handles the popup menu opened from a feed entry's delete button, for the one entry captured when
 * the menu was built. The update and report items post requests on the feed presenter's event bus,
 * delete opens a yes/no dialog targeted at the feed fragment, and cancel does nothing. Every known
 * item reports the click as handled, and unknown ids return false.
 */
package com.application.hunting.fragments.feed;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentManager;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.feed.FeedBase;
import com.application.hunting.feed.FeedFragment;
import com.application.hunting.network.model.feed.FeedEntry;
import de.greenrobot.event.EventBus;
import app.feed2.FeedEventListener;
import app.feed2.FeedFragmentContract;
import feedevents.FeedCommentRequest;
import feedevents.UpdateFeedEntryEvent;

public final class FeedEntryMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final FeedEntryViewHolder holder;
    /**
     * The entry captured when the menu was built, so the chosen action applies to that entry even
     * if the holder is later rebound.
     */
    public final FeedEntry entry;

    public FeedEntryMenuListener(FeedEntryViewHolder holder, FeedEntry entry) {
        this.holder = holder;
        this.entry = entry;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        FeedEntryAdapter adapter = holder.adapter;
        FeedEventListener listener = adapter.view;

        int itemId = menuItem.getItemId();
        FeedEntry entry = this.entry;
        if (itemId == R.id.cancelItem) {
            // Cancel only consumes the click and posts nothing.
            return true;
        } else if (itemId == R.id.updateFeedEntryItem) {
            EventBus bus = ((FeedBase)listener).eventBus;
            bus.post(new UpdateFeedEntryEvent(entry));
            return true;
        } else if (itemId == R.id.deleteFeedEntryItem) {
            long id = entry.id;
            FeedBase presenter = (FeedBase)listener;
            // Without an attached view there is no fragment to host the dialog, so the click is
            // consumed and nothing happens.
            if (presenter.hasView()) {
                FeedFragment fragment = (FeedFragment)((FeedFragmentContract)presenter.view);
                FragmentManager manager = fragment.getParentFragmentManager();
                StringBuilder sb = new StringBuilder();
                sb.append(SimpleDialog.class.getName());
                sb.append(":");
                sb.append("DeleteFeedEntry");
                String tag = sb.toString();
                // The tag joins the dialog class name and "DeleteFeedEntry". A dialog already
                // registered under that tag is reused instead of stacking a second one.
                SimpleDialog dialog = (SimpleDialog)manager.findFragmentByTag(tag);
                if (dialog == null) {
                    dialog = SimpleDialog.createYesNo(fragment.getString(R.string.feed_delete_feed_alert_title), fragment.getString(R.string.feed_delete_feed_alert_message), -1, null);
                    Bundle bundle = dialog.getArgs();
                    // The entry id is stored in the dialog arguments under "ARG_1", and the feed
                    // fragment becomes the target with request code 7002.
                    bundle.putSerializable("ARG_1", id);
                    dialog.disablePositiveOffline();
                    dialog.setTargetFragment(fragment, 7002);
                }
                dialog.show(manager, tag);
            }
            return true;
        } else if (itemId != R.id.reportFeedEntryItem) {
            return false;
        }

        // Only the report item reaches here, and it posts a FeedCommentRequest whose entryId is
        // this entry's id.
        FeedBase presenter = (FeedBase)listener;
        EventBus bus = presenter.eventBus;
        Long id = entry.id;
        FeedCommentRequest request = new FeedCommentRequest();
        request.entryId = id;
        bus.post(request);
        return true;
    }
}
