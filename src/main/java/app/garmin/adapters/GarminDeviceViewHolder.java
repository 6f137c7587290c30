/*
 * Binds a Garmin device row. The constructor reads the row height and the number field's minimum
 * width from dimension resources. Binding shows the label_3 view only for device types with
 * multiple trackers. The highlight replaces the row background with a pressed/normal drawable
 * built from the item's own color. A tap on button_1 calls onDetailsClick, which does nothing here
 * and is overridden by GarminLteDeviceViewHolder.
 */
package app.garmin.adapters;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.TextView;

import com.application.hunting.R;
import com.application.hunting.common.adapters.recycler_view.Item;
import com.application.hunting.common.adapters.recycler_view.TextFieldsButtonsItem;
import com.application.hunting.map.etrackers.adapters.GarminDeviceItem;

import app.garmin.DeviceListPresenter;

import adapters.ItemViewHolder;

public class GarminDeviceViewHolder extends ItemViewHolder {
	public final TextView label;

	public GarminDeviceViewHolder(View view) {
		super(view);
		itemHeight = context.getResources().getDimensionPixelSize(R.dimen.garmin_handheld_list_item_height);
		numberFieldMinWidth =
				context.getResources().getDimensionPixelSize(R.dimen.garmin_handheld_device_number_field_min_width);
		label = (TextView)view.findViewById(R.id.label_3);
	}

	public DeviceListPresenter presenter;

	/**
	 * Both inherited bind overloads funnel into the GarminDeviceItem version, so binding any other
	 * item type throws ClassCastException.
	 */
	@Override
	public final void bind(TextFieldsButtonsItem item) {
		bind((GarminDeviceItem)item);
	}

	@Override
	public final void bind(Item item) {
		bind((GarminDeviceItem)item);
	}

	public final void bind(GarminDeviceItem item) {
		super.bind(item);
		// When the layout has no label_3 view, the label step is skipped and only the base binding
		// runs.
		if (label != null) {
			if (label != null) {
				label.setVisibility(item.getGarminDevice().getGarminDeviceType().hasMultipleTrackers() ? View.VISIBLE :
						View.GONE);
			}
		}
	}

	@Override
	public final void applyHighlight() {
		super.applyHighlight();
		if (backgroundView != null) {
			// Assumes the bound item is a GarminDeviceItem, which every bind path here guarantees.
			GarminDeviceItem garminDeviceItem = (GarminDeviceItem)item;
			final int backgroundColor = garminDeviceItem.getBackgroundColor();
			// The pressed color is the background moved 7% toward opaque black. For example, white
			// 0xFFFFFFFF becomes 255 × 0.93 ≈ 237 per channel, about 0xFFEDEDED.
			int highlightColor = androidx.core.graphics.ColorUtils.blendARGB(backgroundColor, 0xFF000000, 0.07f);
			StateListDrawable drawable = new StateListDrawable();
			drawable.addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(highlightColor));
			// The empty state set matches every state, so it must come after the pressed entry;
			// StateListDrawable uses the first entry that matches.
			drawable.addState(new int[] { }, new ColorDrawable(backgroundColor));
			backgroundView.setBackground(drawable);
		}
	}

	@Override
	public final void onClick(View view) {
		// Taps are ignored until the adapter has set the presenter. Taps on any view other than
		// button_1 are also ignored.
		if (presenter != null && view.getId() == R.id.button_1) {
			onDetailsClick();
		}
	}

	public void onDetailsClick() {
	}
}
