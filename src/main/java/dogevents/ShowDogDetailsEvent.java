/*
 * Carries the team dog to show in a public, mutable field.
 */
package dogevents;

import com.application.hunting.dao.EHDog;

/**
 * Asks for the details of this team dog; dog is null when the list was not loaded.
 */
public final class ShowDogDetailsEvent {
    public EHDog dog;
}
