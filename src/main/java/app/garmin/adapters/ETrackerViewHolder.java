/*
 * Shows one ETracker as a row with its model text and icon, and hides the subtitle, details and
 * options views. A tap on the row hands that tracker to the selection callback.
 */
package app.garmin.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.application.hunting.R;
import com.application.hunting.network.model.etracks.ETracker;

import app.selection.TrackerCallback;
import app.selection.TrackerViewHolderBase;

public final class ETrackerViewHolder extends TrackerViewHolderBase {
  public ImageView icon;
  public TextView subtitle;

  public ETrackerViewHolder(View view) {
    super(view);
    icon = (ImageView) view.findViewById(R.id.icon_image_view);
    subtitle = (TextView) view.findViewById(R.id.subtitle_text_view);
  }

  @Override
  public final void bind(ETracker data) {
    super.bind(data);
    subtitle.setVisibility(View.GONE);
    detailsView.setVisibility(View.GONE);
    modelText.setText(data.getModel());
    optionsView.setVisibility(View.GONE);
    icon.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onClick(View view) {
    // The callback and the tracker are copied into locals and each is null-checked, so a tap
    // before bind or with no callback set does nothing.
    TrackerCallback trackerCallback = callback;
    if (trackerCallback != null) {
      ETracker tracker = eTracker;
      if (tracker != null) {
        trackerCallback.onTrackerSelected(tracker);
      }
    }
  }
}
