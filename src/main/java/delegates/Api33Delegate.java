package delegates;

/**
 * The back-callback delegate of API 33 (the platform's OnBackInvokedDispatcher), chosen by
 * MapSettingsDao's FrameLayout constructor. Nothing in the app calls that constructor, so it
 * registers no callback.
 */
public class Api33Delegate {
}
