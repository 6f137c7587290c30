/*
 * Holds one grid cell. It sizes the image to an equal share of the screen width. When the root
 * layout is tapped, it posts a FeedImageSelectedEvent carrying the bound entry's id to the
 * listener's event bus.
 */
package app.feed2;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.x1_2;

import com.application.hunting.R;
import com.application.hunting.feed.FeedImagesBase;
import com.application.hunting.network.model.feed.FeedImage;

import app.event.FeedImageSelectedEvent;
import de.greenrobot.event.EventBus;
import viewholder.BaseViewHolder;

public final class FeedImageViewHolder extends BaseViewHolder
        implements View.OnClickListener {

    public FeedImage entry;
    public FeedImageListener listener;
    public final int imageWidth;
    public final ImageView imageView;

    public FeedImageViewHolder(View viewItem) {
        super(viewItem);
        Resources resources = viewItem.getContext().getResources();
        // Integer division truncates: a 1080 px width over 4 columns gives 270, and over 7 gives
        // 154.
        imageWidth = resources.getDisplayMetrics().widthPixels / resources.getInteger(R.integer.feed_images_number_of_columns);
        View container = viewItem.findViewById(R.id.item_image_root_layout);
        imageView = viewItem.findViewById(R.id.image_view);
        // A layout without the root container gets no padding reset and no click handling.
        if (container != null) {
            x1_2.k(container, 0, 0, 0, 0);
            container.setOnClickListener(this);
        }
    }

    @Override
    public final void onClick(View v) {
        // Taps before an entry is bound, or with no listener set, are ignored.
        if (listener != null && entry != null) {
            if (v.getId() == R.id.item_image_root_layout) {
                FeedImageListener listener = this.listener;

                Long id = entry.getId();
                // The listener is cast to FeedImagesBase to reach its bus, so only that type works
                // as a listener here.
                EventBus eventBus = ((FeedImagesBase) listener).eventBus;
                FeedImageSelectedEvent event = new FeedImageSelectedEvent();
                event.imageId = id;
                eventBus.post(event);
            }
        }
    }

}
