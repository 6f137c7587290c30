/*
 * A mutable message whose dog field names the own dog to edit.
 */
package dogevents;

import com.application.hunting.dao.EHDog;

/**
 * Asks for the edit form of this dog.
 */
public final class EditOwnDogEvent {
    public EHDog dog;
}
