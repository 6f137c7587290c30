package delegates;

/**
 * A view that handles the system back gesture itself (a sheet or a search view): MapSettingsDao's
 * FrameLayout constructor, which the shrinker merged in from the back-gesture helper, takes one.
 * Nothing in the app calls that constructor, so no back callback is declared here.
 */
public interface DelegateOwner {
}
