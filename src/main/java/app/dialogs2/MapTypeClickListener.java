/*
 * Handles a tap on a map-type tile by posting a MapTypeChangedEvent with the tile's id, then
 * closing the picker.
 */
package app.dialogs2;

import android.view.View;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.events.map.MapTypeChangedEvent;

import de.greenrobot.event.EventBus;

public final class MapTypeClickListener implements View.OnClickListener {
	public final MapTypeDialog dialog;

	public MapTypeClickListener(final MapTypeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View view) {
		// The view must carry an Integer tag, which MapTypeDialog sets to the map type id on each
		// tile container.
		final int mapTypeId = (Integer) view.getTag();
		final EventBus eventBus = EasyhuntApp.eventBus;
		final MapTypeChangedEvent event = new MapTypeChangedEvent();
		event.mapTypeId = mapTypeId;
		eventBus.post(event);
		this.dialog.dismiss();
	}
}
