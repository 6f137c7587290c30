/*
 * Builds guest code list rows as GuestCodeViewHolder instances and gives each one the adapter's
 * current callbacks listener.
 */
package dordetia;

import android.view.View;

import java.util.List;

import calmevo.GuestCodeCallbacks;

import com.application.hunting.common.adapters.recycler_view.ItemsAdapter;
import com.application.hunting.common.adapters.recycler_view.ItemsAdapter.ViewHolder;

public final class GuestCodeAdapter extends ItemsAdapter {

    public GuestCodeCallbacks listener;

    public GuestCodeAdapter(List c, int layout, Class viewHolder) {
        super(c, layout, viewHolder);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        GuestCodeViewHolder result = new GuestCodeViewHolder(view);
        // The listener is copied when the holder is created, so assigning a new listener later
        // does not reach holders that already exist.
        result.callbacks = listener;
        return result;
    }

}
