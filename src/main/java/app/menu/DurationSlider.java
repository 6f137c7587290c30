/*
 * Selection adapter whose items label minute counts: values of 60 or more are shown in whole
 * hours, and smaller values in minutes.
 */
package app.menu;

import java.util.List;

import app.selection.SelectionAdapter;
import app.selection.SelectionItem;
import app.selection.SelectionListener;

public final class DurationSlider extends SelectionAdapter
{
	@Override
	public final SelectionItem createItem(Object value)
	{
		Integer minutes = (Integer)value;
		String label;
		if (minutes.intValue() >= 60)
		{
			// Integer division drops the leftover minutes, so 90 becomes "1 h" and 150 becomes "2
			// h", while 45 stays "45 min".
			label = String.format("%d h", (Integer)(minutes.intValue() / 60));
		} else {
			label = String.format("%d min", minutes);
		}
		return new SelectionItem(label);
	}

	public DurationSlider(List values, int selectedIndex, SelectionListener listener)
	{
		super(values, selectedIndex, listener);
	}
}
