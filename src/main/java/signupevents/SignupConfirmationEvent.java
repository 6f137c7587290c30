/*
 * Event carrying the address the confirmation mail was sent to.
 */
package signupevents;

/**
 * Sign-up succeeded; the confirmation mail went to this address.
 */
public final class SignupConfirmationEvent {
    public String email;
}
