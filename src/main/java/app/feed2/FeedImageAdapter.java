/*
 * Backs a grid of FeedImage thumbnails in an UltimateRecyclerView. r inflates item views into
 * FeedImageViewHolders that share the adapter's listener, and h binds an entry and loads its
 * picture with Picasso. p reports the entry count and d each entry's id. The entries, listener,
 * sizes and view fields are public and are set from outside.
 */
package app.feed2;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.application.hunting.R;
import com.application.hunting.network.model.feed.FeedImage;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.c_2;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import app.layout.ViewUtils;

public final class FeedImageAdapter extends c_2 {

    /**
     * Raw list whose elements are cast to FeedImage on every read; only d copes with a null
     * element.
     */
    public ArrayList entries;
    public FeedImageListener listener;
    public int itemSize;
    public int columnCount;

    public UltimateRecyclerView recyclerView;

    @Override
    public final RecyclerView.ViewHolder a(RecyclerView rv) {
        return null;
    }

    @Override
    public final void b(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public final long d(int position) {
        // A null slot yields -1 instead of an id.
        FeedImage item = (FeedImage) entries.get(position);
        if (item != null) {
            return item.getId();
        } else {
            return -1;
        }
    }

    @Override
    public final void h(RecyclerView.ViewHolder holder, int position) {
        FeedImageViewHolder viewHolder = (FeedImageViewHolder) holder;
        FeedImage entry = (FeedImage) entries.get(position);
        viewHolder.entry = entry;

        Picasso picasso = Picasso.get();
        ImageView imageView = viewHolder.imageView;
        // Holders are recycled, so a load still in flight for the previous entry could land on
        // this view; cancelling it first, and clearing the drawable, keeps the old picture from
        // showing.
        picasso.cancelRequest(imageView);
        imageView.setImageDrawable(null);

        String scaledImageUrl = entry.getDisplayPath();

        boolean hasPath = !TextUtils.isEmpty(scaledImageUrl);

        // A null or empty display path leaves the cell blank after clearing.
        if (hasPath) {
            RequestCreator builder = Picasso.get().load(scaledImageUrl);
            // The target is a square of the holder's width: for example, a 1080 px screen with 3
            // columns gives 360, so the image is resized to 360 by 360 and centre-cropped.
            int size = viewHolder.imageWidth;
            initResize(builder, size, size);
            builder.into(imageView);
        }
    }

    private void initResize(RequestCreator builder, int w, int h) {
        builder.resize(w, h);
        builder.centerCrop();
    }

    @Override
    public final long o(int position) {
        return 0;
    }

    @Override
    public final int p() {
        // A list that was never set counts as empty.
        return entries != null ? entries.size() : 0;
    }

    @Override
    public final RecyclerView.ViewHolder r(ViewGroup parent) {
        View viewItem = ViewUtils.inflateView(parent, R.layout.item_image, parent, false);
        FeedImageViewHolder viewHolder = new FeedImageViewHolder(viewItem);
        // Each holder takes the listener current when it is created; reassigning the field later
        // does not reach existing holders.
        viewHolder.listener = listener;

        return viewHolder;
    }

}
