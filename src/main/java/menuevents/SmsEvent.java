/*
 * Immutable event that carries one phone number for an SMS.
 */
package menuevents;

/**
 * Asks to send an SMS to this phone number.
 */
public final class SmsEvent {
    public final String phoneNumber;

    public SmsEvent(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
