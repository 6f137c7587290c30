/*
 * Declares the main-thread handlers for dog updates and owner changes, on top of CodeLengthConfig.
 */
package app.hunting.presenters;

import app.ui.callbacks.CodeLengthConfig;

import dogevents.DogUpdatedEvent;
import profile.OwnerChangedEvent;

public interface DogEventSubscriber extends CodeLengthConfig
{
	
	void onEventMainThread(final DogUpdatedEvent p0);
	
	void onEventMainThread(final OwnerChangedEvent p0);
}
