package app.selection;

import android.view.View;

/**
 * The phone button of a tracker row.
 */
public final class TrackerDialClickListener implements View.OnClickListener {
    public final TrackerViewHolderBase holder;

    public TrackerDialClickListener(TrackerViewHolderBase holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (holder.callback != null && holder.eTracker != null) {
            holder.callback.onTrackerDial(holder.eTracker);
        }
    }
}
