/*
 * Event subscriber contract for changes to the dog list: main-thread handlers for ObserverRegistry
 * events, added dogs and updated dogs.
 */
package app.menu;

import app.map.keys.ObserverRegistry;
import dogevents.DogAddedEvent;
import dogevents.DogUpdatedEvent;
import presenter.EventSubscriber;

public interface OwnDogEventListener
	extends EventSubscriber
{
	void onEventMainThread(ObserverRegistry event);

	void onEventMainThread(DogAddedEvent event);

	void onEventMainThread(DogUpdatedEvent event);
}
