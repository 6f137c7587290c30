package dordetia;

import android.view.View;

import java.util.List;

import calmevo.GuestCodeCallbacks;

import adapters.AdapterBase;
import adapters.ViewHolder;

public final class GuestCodeAdapter extends AdapterBase {

    public GuestCodeCallbacks listener;

    public GuestCodeAdapter(List c, int layout, Class viewHolder) {
        super(c, layout, viewHolder);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        GuestCodeViewHolder result = new GuestCodeViewHolder(view);
        // Each holder keeps the listener it got here. Set listener before holders are created,
        // because later changes don't reach existing ones.
        result.callbacks = listener;
        return result;
    }

}
