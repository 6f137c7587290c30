/*
 * Immutable event that carries one e-mail address.
 */
package menuevents;

/**
 * Asks to write an e-mail to this address.
 */
public final class EmailEvent {
    public final String email;

    public EmailEvent(String email) {
        this.email = email;
    }
}
