package app.selteria;

import com.application.hunting.events.map.MapLayer;
import com.application.hunting.events.map.TrackerSettingsDialog;

import presenter.EventSubscriber;

/**
 * Map events that SelteRiaPresenter reacts to.
 */
public interface MapEventSubscriber extends EventSubscriber
{
	void onEventMainThread(MapLayer event);

	void onEventMainThread(TrackerSettingsDialog event);
}
