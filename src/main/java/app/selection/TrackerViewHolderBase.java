package app.selection;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;
import com.application.hunting.network.model.etracks.ETracker;

/**
 * Tracker row: name, device number, model and the phone button that dials the tracker's SIM. A
 * tap on the row selects the tracker. Clicks are ignored until callback and a tracker are set.
 */
public class TrackerViewHolderBase extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView titleText;
    public final TextView detailsView;
    public final TextView modelText;
    public final View optionsView;
    public TrackerCallback callback;
    public ETracker eTracker;

    public TrackerViewHolderBase(View view) {
        super(view);
        titleText = (TextView) view.findViewById(R.id.title_text_view);
        detailsView = (TextView) view.findViewById(R.id.details_text_view);
        modelText = (TextView) view.findViewById(R.id.model_text_view);
        optionsView = view.findViewById(R.id.options_button);
        view.setOnClickListener(this);
        optionsView.setOnClickListener(new TrackerDialClickListener(this));
    }

    public void bind(ETracker data) {
        eTracker = data;
        titleText.setText(data.getName());
        detailsView.setText(data.getDeviceNumber());
        modelText.setText(data.getType());
    }

    @Override
    public void onClick(View view) {
        if (callback != null && eTracker != null) {
            callback.onTrackerSelected(eTracker);
        }
    }
}
