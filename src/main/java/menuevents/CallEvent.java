/*
 * Immutable event that carries one phone number to dial.
 */
package menuevents;

/**
 * Asks to call this phone number.
 */
public final class CallEvent {
    public final String phoneNumber;

    public CallEvent(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
