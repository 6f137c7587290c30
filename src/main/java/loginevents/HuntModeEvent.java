/*
 * Event that carries the new checkbox state; checked is false until it is set.
 */
package loginevents;

/**
 * The turn-on-hunting-mode box in the team dialog was changed.
 */
public final class HuntModeEvent {
    public boolean checked;
}
