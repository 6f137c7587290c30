/*
 * Selection adapter whose items label hour counts through HoursFormatter, using a localized hours
 * abbreviation that is fetched once and then kept in hoursAbbreviation.
 */
package app.menu;

import com.application.hunting.R;
import com.application.hunting.ui.map.menu_forms.TurnOffAppAfterFragment;

import java.util.ArrayList;

import app.selection.SelectionAdapter;
import app.selection.SelectionItem;
import formatting.HoursFormatter;

public final class TurnOffAppAfterSlider extends SelectionAdapter
{
		public String hoursAbbreviation;

		public final TurnOffAppAfterFragment fragment;

		public TurnOffAppAfterSlider(TurnOffAppAfterFragment fragment, ArrayList data, int eventId, androidx.lifecycle.d0_2 listener)
		{
			super(data, eventId, listener);
			// This runs after super, so any abbreviation cached by createItem calls made during
			// super is cleared here and fetched again on the next call.
			this.hoursAbbreviation = null;
			this.fragment = fragment;
		}

		@Override
		public final SelectionItem createItem(Object item)
		{
			// Unboxing throws NullPointerException if the item is null.
			int hours = ((Integer)item);
			String label;
			if (hoursAbbreviation == null)
			{
				label = localization.StringProvider.getInstance().getString(R.string.text_hours_abbreviation); // the fragment is not set yet: SelectionAdapter builds items in its constructor
				hoursAbbreviation = label;
			}

			label = HoursFormatter.format(hours, hoursAbbreviation);

			return new SelectionItem(label);
		}
}
