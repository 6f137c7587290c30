/*
 * Declares the main-thread handlers TeamMembersPresenter needs: dog updates and the
 * ObserverRegistry posted after a dog is deleted.
 */
package app.hunting.presenters;

import dogevents.DogUpdatedEvent;
import app.map.keys.ObserverRegistry;
import presenter.EventSubscriber;

public interface TeamMembersEvents extends EventSubscriber
{
	void onEventMainThread(DogUpdatedEvent dogUpdatedEvent);

	void onEventMainThread(ObserverRegistry observerRegistry);
}
