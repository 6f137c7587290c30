package navigation;

/**
 * A screen's back button was pressed: the activity goes back as for the system back key.
 */
public final class NavigateBackEvent {
}
