package app.selection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;
import com.application.hunting.network.model.etracks.ETracker;

import java.util.List;

import app.garmin.adapters.ETrackerViewHolder;

/**
 * Tracker rows. Garmin trackers have no SIM to dial, so they get the compact row with the Garmin
 * icon; the others the full row with its phone button. items may be null (no rows).
 */
public final class ETrackerAdapter extends RecyclerView.Adapter {
    public List items;
    public final TrackerCallback callback;

    public ETrackerAdapter(List items, TrackerCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return ((ETracker) items.get(position)).isGarminTracker() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_etracker, parent, false);
        TrackerViewHolderBase holder = viewType == 1 ? new ETrackerViewHolder(view) : new TrackerViewHolderBase(view);
        holder.callback = callback;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TrackerViewHolderBase) holder).bind((ETracker) items.get(position));
    }
}
