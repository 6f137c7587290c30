/*
 * Builds a map-type picker as an AlertDialog holding a grid with one tile for each available
 * MapType. Each tile shows the type's icon and title, carries its id as a tag, and gets a
 * MapTypeClickListener, which applies the choice and dismisses the dialog. The tile for the type
 * stored in AppPreferences uses the on colour and all others use the off colour. The grid width
 * and the dialog margins come from dimension resources.
 */
package app.dialogs2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.map.MapType;
import com.google.android.gms.internal.measurement.u7_2;

public class MapTypeDialog extends BaseDialogFragment {
	public static final int DEFAULT_CODE = 0;

	@Override
	public final Dialog onCreateDialog(final Bundle savedInstanceState) {
		final LayoutInflater layoutInflater = this.requireActivity().getLayoutInflater();
		final View dialogView = layoutInflater.inflate(R.layout.dialog_map_type, null);
		this.contentView = dialogView;
		final GridLayout gridLayout = (GridLayout) dialogView.findViewById(R.id.map_type_grid_layout);
		final int padding = this.getResources().getDimensionPixelOffset(R.dimen.map_type_dialog_padding);
		final int buttonOffColor = EasyhuntApp.appContext.getColor(R.color.medium_dark_gray);
		final int buttonOnColor = EasyhuntApp.appContext.getColor(R.color.button_on_map_orange);
		int buttonCount = 0;
		MapType[] array;
		// Available types are counted first because the column count must be set before any tile
		// is added.
		for (int i = 0, length = (array = MapType.values()).length; i < length; i++) {
			if (array[i].isAvailable()) {
				++buttonCount;
			}
		}
		// Up to four types use two columns and five or more use three. For example, 4 types give a
		// 2×2 grid, while 5 give rows of three and two with one empty cell.
		gridLayout.setColumnCount(buttonCount <= 4 ? 2 : 3);
		MapType[] array2;
		for (int length2 = (array2 = MapType.values()).length, j = 0; j < length2; ++j) {
			final MapType mapType = array2[j];
			if (mapType.isAvailable()) {
				final View mapTypeView = this.requireActivity().getLayoutInflater().inflate(R.layout.layout_map_type, null);
				final ViewGroup mapTypeLayout = (ViewGroup) mapTypeView.findViewById(R.id.map_type_container);
				final ImageView mapTypeImageView = (ImageView) mapTypeView.findViewById(R.id.map_type_image_view);
				final TextView mapTypeTextView = (TextView) mapTypeView.findViewById(R.id.map_type_text_view);
				final GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
				// Integer.MIN_VALUE is GridLayout.UNDEFINED, so each tile is auto-placed. A weight
				// of 1 with width 0 makes the columns share the width equally.
				layoutParams.columnSpec = GridLayout.spec(Integer.MIN_VALUE, 1, GridLayout.FILL, 1.0f);
				layoutParams.width = 0;
				layoutParams.setMargins(padding, padding, padding, padding);
				mapTypeView.setLayoutParams(layoutParams);
				mapTypeImageView.setImageResource(mapType.getIconResourceId());
				mapTypeTextView.setText(mapType.getTitleResourceId());
				mapTypeLayout.setBackgroundColor(mapType == AppPreferences.getMapType() ? buttonOnColor : buttonOffColor);
				// The id tag is set on the container, which is the view that receives clicks, so
				// MapTypeClickListener reads it from the tapped view.
				mapTypeLayout.setTag(Integer.valueOf(mapType.getId()));
				mapTypeLayout.setOnClickListener(new MapTypeClickListener(this));
				gridLayout.addView(mapTypeView);
			}
		}
		final AlertDialog alertDialog = new AlertDialog.Builder(this.requireActivity()).
				setView(dialogView).
				setCancelable(true).
				setNegativeButton(R.string.cancel_button, new CancelClickListener()).
				create();
		final int size = this.getResources().getDimensionPixelOffset(R.dimen.map_type_dialog_margin);
		u7_2.e(alertDialog, size, size, size, size);
		return alertDialog;
	}
}
