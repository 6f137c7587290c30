package callbacks;

/**
 * The user confirmed the password-changed dialog.
 */
public final class LoginResultEvent {
}
