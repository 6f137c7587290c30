/*
 * Carries the newly created dog and is also an OwnDogSavedEvent.
 */
package dogevents;

import com.application.hunting.dao.EHDog;

/**
 * An own dog was created on the server.
 */
public final class DogAddedEvent implements OwnDogSavedEvent {
    public EHDog dog;
}
