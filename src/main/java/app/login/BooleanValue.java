/*
 * Immutable boolean wrapper emitted through LoginManager's logged-out subject.
 */
package app.login;

public final class BooleanValue {
    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }
}
