/*
 * Carries the changed dog; OwnDogUpdatedEvent extends it for own-dog edits.
 */
package dogevents;

import com.application.hunting.dao.EHDog;

/**
 * A dog was changed on the server (own dog edited, or a team dog given a new owner).
 */
public class DogUpdatedEvent {
    public EHDog dog;
}
