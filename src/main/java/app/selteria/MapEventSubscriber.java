/*
 * SelteRiaPresenter reruns its attach logic on both events; on MapDetailsEvent it also drops its
 * cached item list first.
 */
package app.selteria;

import com.application.hunting.events.map.MapStyleLoadedEvent;
import com.application.hunting.events.map.MapDetailsEvent;

import presenter.EventSubscriber;

/**
 * Map events that SelteRiaPresenter reacts to.
 */
public interface MapEventSubscriber extends EventSubscriber
{
	void onEventMainThread(MapStyleLoadedEvent event);

	void onEventMainThread(MapDetailsEvent event);
}
